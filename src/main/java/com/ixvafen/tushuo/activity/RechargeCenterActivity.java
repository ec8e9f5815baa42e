/*
 * Shows two two-column grids, a shubi list and a VIP list, both filled from the one
 * RechargeCenterBean that the presenter passes to model(). Tapping an item opens a RechargePopup.
 * Its pay callback sends an encrypted order request, and on success hands the reply to the Alipay
 * SDK or the WeChat SDK, depending on the chosen channel. Alipay results come back through
 * mHandler, which shows the outcome, posts a PayEvent on success and closes the screen. The
 * activity also subscribes to PayEvent, so a success posted anywhere on the bus closes it.
 */
package com.ixvafen.tushuo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.ShubiAdapter;
import com.ixvafen.tushuo.adapter.VipAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.PayEvent;
import com.ixvafen.tushuo.beans.PayResult;
import com.ixvafen.tushuo.beans.PayResultBean;
import com.ixvafen.tushuo.beans.RechargeBean;
import com.ixvafen.tushuo.beans.RechargeCenterBean;
import com.ixvafen.tushuo.beans.VipBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.presenter.RechargeCenterPresenter;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.EntityStateView;
import com.ixvafen.tushuo.widget.RechargePopup;
import com.ixvafen.tushuo.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing EntityStateView lets the presenter from createPresenter() push the loaded bean into
 * model().
 */
public class RechargeCenterActivity extends ToolBarActivity<RechargeCenterPresenter> implements EntityStateView<RechargeCenterBean> {

    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.recycle_view_shubi)
    RecyclerView recycleViewShubi;
    @BindView(R.id.recycle_view_vip)
    RecyclerView recycleViewVip;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    /**
     * The adapters are created in initAllMembersView and refilled in model(). data holds the last
     * bean from model(), and both click handlers read its exchange_num.
     */
    ShubiAdapter shubiAdapter;
    VipAdapter vipAdapter;
    RechargeCenterBean data;

    @Override
    protected String provideTitle() {
        return "充值中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chongzhi_zhongxin;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts loading; the bean arrives later in model(), which fills the two adapters created
        // below.
        presenter.getData();
        vipAdapter = new VipAdapter();
        shubiAdapter = new ShubiAdapter();
        // With a span count of 2, items 0 and 1 share the first row, items 2 and 3 the second, and
        // so on.
        recycleViewShubi.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleViewShubi.setAdapter(shubiAdapter);

        recycleViewVip.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleViewVip.setAdapter(vipAdapter);
        shubiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's list is the zhen_price list set in model(), so the item at this
                // position is a RechargeBean.
                RechargeBean rechargeBean = (RechargeBean) adapter.getData().get(position);
                // Popup type 1 marks a shubi item, while the VIP handler passes 2. The numeric
                // fields become strings by concatenation with an empty string.
                RechargePopup popup = new RechargePopup(getContext(), rechargeBean.id, 1, rechargeBean.book_price + "", rechargeBean.price + "", data.exchange_num);
                popup.setMyOnclickListener(new RechargePopup.MyOnclickListener() {
                    @Override
                    public void pay(int type, int belong_id, int channel, String price) {
                        // The static field is overwritten on every pay() call; mHandler reads it
                        // back to tag the PayEvent after an Alipay payment.
                        WXPayEntryActivity.type = type;
                        // The order carries the item id, the popup's price string, the type, the
                        // payment channel and the current user id. The whole map goes through
                        // JiamiUtil.jiami before sending.
                        Map<String, Object> params = new HashMap<>();
                        params.put("belong_id", belong_id);
                        params.put("price", price);
                        params.put("type", type);
                        params.put("channel", channel);
                        params.put("uid", BaseApp.getmUtil().getUserId());
                        HttpUtils.pay_order(new SubscriberRes<PayResultBean>() {
                            @Override
                            public void onSuccess(PayResultBean resultBean) {
                                // Channel 1 takes the Alipay path; any other channel value takes
                                // the WeChat path.
                                if (channel == 1) {
                                    // For Alipay, the reply's returnx field is the order string
                                    // handed unchanged to payV2.
                                    final String orderInfo = resultBean.returnx;   // 订单信息
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 blocks until the user leaves the Alipay
                                            // payment UI, which is why it runs on its own thread.
                                            // The true argument asks the SDK to show its loading
                                            // indicator.
                                            PayTask alipay = new PayTask(RechargeCenterActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Log.i("msp", result.toString());

                                            // The worker thread cannot touch the UI, so the result
                                            // map is handed to mHandler, which runs on the main
                                            // thread.
                                            Message msg = new Message();
                                            msg.what = SDK_ALI_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    // The app id is registered with the API object before the
                                    // request is sent.
                                    IWXAPI api = WXAPIFactory.createWXAPI(RechargeCenterActivity.this, null);
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    //拉起微信支付
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Every field except appId and the fixed package value
                                            // comes from the order reply. The sign must match
                                            // those values as the server computed them.
                                            PayReq request = new PayReq();
                                            request.appId = "YOUR_WECHAT_APP_ID";
                                            request.partnerId = resultBean.partnerid;
                                            request.prepayId = resultBean.prepayid;
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = resultBean.noncestr;
                                            request.timeStamp = resultBean.timestamp;
                                            request.sign = resultBean.sign;
                                            // sendReq only hands the request to WeChat; no outcome
                                            // comes back to this callback. This screen learns of
                                            // success only through a PayEvent on the bus.
                                            api.sendReq(request);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(params));
                    }
                });
                new XPopup.Builder(getContext()).asCustom(popup).show();

            }
        });
        // Same flow as the shubi grid, except that the item is a VipBean, the popup type is 2, and
        // the popup shows the name where the shubi grid shows book_price.
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The VIP adapter's list is vip_price from model(), so the cast matches its items.
                VipBean vipBean = (VipBean) adapter.getData().get(position);
                RechargePopup popup = new RechargePopup(getContext(), vipBean.id, 2, vipBean.name + "", vipBean.price + "", data.exchange_num);
                popup.setMyOnclickListener(new RechargePopup.MyOnclickListener() {
                    @Override
                    public void pay(int type, int belong_id, int channel, String price) {
                        // This shares the same static slot as the shubi handler, so whichever
                        // pay() ran last decides the PayEvent type.
                        WXPayEntryActivity.type = type;
                        Map<String, Object> params = new HashMap<>();
                        params.put("belong_id", belong_id);
                        params.put("price", price);
                        params.put("type", type);
                        params.put("channel", channel);
                        params.put("uid", BaseApp.getmUtil().getUserId());
                        // The reply handling below repeats the shubi handler's two channel paths
                        // line for line.
                        HttpUtils.pay_order(new SubscriberRes<PayResultBean>() {
                            @Override
                            public void onSuccess(PayResultBean resultBean) {
                                if (channel == 1) {
                                    final String orderInfo = resultBean.returnx;   // 订单信息
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(RechargeCenterActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Log.i("msp", result.toString());

                                            Message msg = new Message();
                                            msg.what = SDK_ALI_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    IWXAPI api = WXAPIFactory.createWXAPI(RechargeCenterActivity.this, null);
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    //拉起微信支付
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayReq request = new PayReq();
                                            request.appId = "YOUR_WECHAT_APP_ID";
                                            request.partnerId = resultBean.partnerid;
                                            request.prepayId = resultBean.prepayid;
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = resultBean.noncestr;
                                            request.timeStamp = resultBean.timestamp;
                                            request.sign = resultBean.sign;
                                            api.sendReq(request);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(params));
                    }
                });
                new XPopup.Builder(getContext()).asCustom(popup).show();
            }
        });
    }

    /**
     * This is the message code that mHandler matches; only the Alipay threads send it.
     */
    public static final int SDK_ALI_PAY_FLAG = 2;
    /**
     * The handler is created while the activity is constructed, on the main thread, so it binds to
     * the main looper and processes the worker thread's messages there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String showMsg = "";
                    Log.i("alipay", resultStatus);
                    // TextUtils.equals tolerates null, so a null status falls through to the
                    // failure message. Example: status 9000 shows the success text and posts a
                    // PayEvent tagged with the stored type; 6001 shows the cancel text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg = "支付成功";
                        PayEvent event = new PayEvent();
                        event.setType(WXPayEntryActivity.type);
                        // Posting from the main thread calls this activity's MAIN-mode Event()
                        // directly, before the post returns.
                        EventBus.getDefault().post(event);
                    } else if ("6001".equals(resultStatus)) {
                        showMsg = "您取消了支付";
                    } else {
                        showMsg = "支付失败";
                    }
                    ToolsUtils.showInfo(showMsg);
                    // The screen closes whatever the outcome, including cancel and failure.
                    finishActivity();
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Closes the screen on any PayEvent, whichever sender posted it, including the Alipay success
     * branch above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEvent event) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Fills the four @BindView fields through RechargeCenterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RechargeCenterPresenter createPresenter() {
        return new RechargeCenterPresenter();
    }

    @Override
    protected void onDestroy() {
        // This mirrors the guarded register, so unregister runs only if this instance is still
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void model(RechargeCenterBean rechargeCenterBean) {
        // The bean is stored first so that later taps on either grid can read exchange_num.
        data = rechargeCenterBean;
        // Example: with exchange_num 100, the line ends in 1元=100书币.
        TextUtil.setText(tvBili, "书币兑换比例:1元=" + rechargeCenterBean.exchange_num + "书币");
        // setNewData replaces each adapter's list: vip_price feeds the VIP grid and zhen_price
        // feeds the shubi grid.
        vipAdapter.setNewData(rechargeCenterBean.vip_price);
        vipAdapter.notifyDataSetChanged();
        shubiAdapter.setNewData(rechargeCenterBean.zhen_price);
        shubiAdapter.notifyDataSetChanged();
        // The QQ number comes from the app-wide util, not from the loaded bean.
        TextUtil.setText(tvQq, "2、充值有任何疑问，请联系客服QQ："+ BaseApp.getmUtil().getQq());
    }

    @Override
    public void success() {

    }
}
