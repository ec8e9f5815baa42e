package com.ixvafen.tushuo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a payment request. A paid answer (errCode 0) posts a
 * PayEvent carrying the purchase type stored before the order was made; the screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static int type;
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToolsUtils.showInfo("支付成功");
                PayEvent event = new PayEvent();
                event.setType(type);
                EventBus.getDefault().post(event);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToolsUtils.showInfo("您取消了支付");
            } else {
                ToolsUtils.showInfo("支付失败");
            }
        }
        finish();
    }
}
