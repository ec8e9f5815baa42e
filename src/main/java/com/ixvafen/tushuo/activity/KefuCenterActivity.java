/*
 * Shows the getQq and getWx values from BaseApp.getmUtil() in two labels, each with a fixed
 * prefix, and copies the matching raw value when either label is clicked. No presenter is created,
 * so the screen works only from those two values.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.TextUtil;

public class KefuCenterActivity extends ToolBarActivity {
    @BindView(R.id.tv_qq)
    XUIAlphaTextView tvQq;
    @BindView(R.id.tv_wx)
    XUIAlphaTextView tvWx;

    /**
     * Both IDs share this handler, and the switch tells them apart. Each case copies the bare
     * value from BaseApp.getmUtil(), without the label prefix shown on screen, and any other ID
     * does nothing.
     */
    @OnClick({R.id.tv_qq, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:
                StringUtil.copy(this, BaseApp.getmUtil().getQq());
                break;
            case R.id.tv_wx:
                StringUtil.copy(this, BaseApp.getmUtil().getWx());
                break;
        }
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lianxikefu;
    }

    @Override
    protected String provideTitle() {
        return "联系客服";
    }


    /**
     * Returning null means this screen has no presenter, and nothing in it calls one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        TextUtil.setText(tvQq, "客服QQ：" + BaseApp.getmUtil().getQq());
        TextUtil.setText(tvWx, "客服微信：" + BaseApp.getmUtil().getWx());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
