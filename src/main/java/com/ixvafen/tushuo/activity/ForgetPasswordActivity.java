/*
 * Shows customer service contact details loaded by ForgetPasswordPresenter and lets the user act
 * on them. initAllMembersView asks the presenter for data, and the presenter delivers a QQBean
 * through model, which stores it and fills the QQ and WeChat labels. Clicks then copy a value,
 * open FankuiActivity with the QQ number, or close the screen.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.QQBean;
import com.ixvafen.tushuo.presenter.ForgetPasswordPresenter;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.view.EntityView;

public class ForgetPasswordActivity extends ToolBarActivity<ForgetPasswordPresenter>
        implements EntityView<QQBean> {
    @BindView(R.id.tv_qq)
    XUIAlphaTextView tvQq;
    @BindView(R.id.tv_tousu)
    XUIAlphaTextView tvTousu;
    @BindView(R.id.tv_wx)
    XUIAlphaTextView tvWx;
    QQBean data;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The result comes back through model(QQBean); until then data stays null.
        presenter.getData();
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void model(QQBean data) {
        // Kept so the click handlers copy exactly the values shown in the labels.
        this.data = data;
        tvQq.setText("客服QQ："+data.qq);
        tvWx.setText("客服微信："+data.wx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_qq, R.id.tv_tousu, R.id.tv_wx,R.id.iv_login_close})
    public void onViewClicked(View view) {
        // Until the contact values load, the contact texts do nothing.
        if (data == null && view.getId() != R.id.iv_login_close) return;
        switch (view.getId()) {
            case R.id.iv_login_close:
                finishActivity();
                break;
            case R.id.tv_qq:
                StringUtil.copy(ForgetPasswordActivity.this,data.qq);
                break;
            case R.id.tv_tousu:
                // The complaint screen receives the QQ number as the "qq" extra.
                startActivity(new Intent(getContext(), FankuiActivity.class).putExtra("qq",data.qq));
                break;
            case R.id.tv_wx:
                StringUtil.copy(ForgetPasswordActivity.this,data.wx);
                break;
        }
    }
}
