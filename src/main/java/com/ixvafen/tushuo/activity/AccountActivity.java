/*
 * Shows an account screen with a balance label, a pull-to-refresh container and four tappable rows
 * that open other screens. The toolbar title and layout come from the provide overrides, and the
 * AccountPresenter made in createPresenter is asked for data once during setup and again on each
 * pull-down refresh. Incoming LoginBean data goes through model, which closes a running refresh
 * and writes book_price into the balance label. ButterKnife.bind in onCreate fills the @BindView
 * fields and wires the @OnClick handler.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.presenter.AccountPresenter;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.view.EntityView;

public class AccountActivity extends ToolBarActivity<AccountPresenter> implements EntityView<LoginBean> {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_chongzhi_now)
    XUIAlphaTextView tvChongzhiNow;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_chongzhi)
    RelativeLayout rlChongzhi;
    @BindView(R.id.rl_huiyuan)
    RelativeLayout rlHuiyuan;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;


    @Override
    protected String provideTitle() {
        return "我的账户";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wode_zhanghu;
    }

    @Override
    protected String provideButton() {
        // No toolbar button label is supplied for this screen.
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getData();
        // Load-more is turned off so only the pull-down gesture is active, and each pull simply
        // re-requests the same account data.
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void model(LoginBean data) {
        // finishRefresh is called only while a refresh is open, so data from the first getData
        // call, made without any pull, does not try to close a refresh that never started.
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        TextUtil.setText(tvMoney, data.book_price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_buy, R.id.tv_chongzhi_now, R.id.rl_chongzhi, R.id.rl_huiyuan})
    public void onViewClicked(View view) {
        // Each of the four ids listed in @OnClick opens one screen; any other id falls to the
        // empty default and nothing happens.
        switch (view.getId()) {
            case R.id.rl_buy:
                startActivity(JiluGoumaiActivity.class);
                break;
            case R.id.tv_chongzhi_now:
                startActivity(RechargeCenterActivity.class);
                break;
            case R.id.rl_chongzhi:
                startActivity(JiluChongzhiActivity.class);
                break;
            case R.id.rl_huiyuan:
                startActivity(JiluVipBuyActivity.class);
                break;
            default:
                break;
        }
    }
}
