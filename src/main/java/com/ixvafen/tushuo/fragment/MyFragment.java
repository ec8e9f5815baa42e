/*
 * Runs the account tab of the app. On each resume, if a user id is stored, it covers the avatar,
 * name and sign views with placeholders, asks AccountPresenter for data and enables
 * pull-to-refresh; otherwise it disables refresh. The presenter hands a LoginBean to model(),
 * which ends any running refresh, sets the VIP views and fills in the avatar, name and sign. The
 * placeholders are cleared by a task posted three seconds later, not by the arrival of data. Every
 * menu click opens its activity only when a user id exists and otherwise opens LoginActivity.
 */
package com.ixvafen.tushuo.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.activity.AccountActivity;
import com.ixvafen.tushuo.activity.FankuiActivity;
import com.ixvafen.tushuo.activity.KefuCenterActivity;
import com.ixvafen.tushuo.activity.LocalCachActivity;
import com.ixvafen.tushuo.activity.LoginActivity;
import com.ixvafen.tushuo.activity.MyHistoryActivity;
import com.ixvafen.tushuo.activity.PersonActivity;
import com.ixvafen.tushuo.activity.QiandaoActivity;
import com.ixvafen.tushuo.activity.ShareActivity;
import com.ixvafen.tushuo.activity.ShezhiActivity;
import com.ixvafen.tushuo.activity.WebActivity;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarFragment;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.presenter.AccountPresenter;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.broccoli.BroccoliManager;
import com.ixvafen.tushuo.view.EntityView;

public class MyFragment extends ToolBarFragment<AccountPresenter> implements EntityView<LoginBean> {
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.rl_zhanghu)
    RelativeLayout rlZhanghu;
    @BindView(R.id.rl_jilu)
    RelativeLayout rlJilu;
    @BindView(R.id.rl_huancun)
    RelativeLayout rlHuancun;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_shengming)
    RelativeLayout rlShengming;
    @BindView(R.id.rl_fankui)
    RelativeLayout rlFankui;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    /**
     * Used only to delay the clearing of the placeholders; it is never told to remove the task
     * apart from the reset in showPlaceholders.
     */
    private Handler mHandler = new Handler();
    /**
     * The delayed job that clears the placeholders; it is posted by showPlaceholders.
     */
    private Runnable task = new Runnable() {
        public void run() {
            showData();
        }
    };
    /**
     * Registers the avatar, name and sign views with BroccoliManager, shows their placeholders and
     * then schedules their removal. onResume calls this each time a user id is present.
     */
    private void initPlaceholders() {
        BroccoliManager.initAction(ivTouxiang,tvName,tvSign);
        BroccoliManager.show();
        showPlaceholders();
    }

    private void showPlaceholders() {
        // Removing the pending task first restarts the countdown instead of stacking clears. For
        // example, resumes at 0 s and 2 s clear once, at 5 s.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 3000);
    }

    /**
     * Uses a static clear, so it runs whether or not model() has already filled the views.
     */
    private void showData() {
        BroccoliManager.staticClear();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Only pull-to-refresh is used on this page, so load-more is turned off.
        swipeRefreshWidget.setEnableLoadMore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no user id nothing is requested, so no model() call would end the refresh.
                // onResume keeps refresh disabled in that state.
                if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId())){
                    presenter.getData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user id is checked again on every resume, so the profile is reloaded each time the
        // fragment comes back from one of the activities it opened.
        if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId())){
            initPlaceholders();
            presenter.getData();
            swipeRefreshWidget.setEnableRefresh(true);
        }else{
            swipeRefreshWidget.setEnableRefresh(false);
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void model(LoginBean bean) {
        // The refresh is finished only while the layout is in an opening state, so loads started
        // from onResume leave the refresh state alone.
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        // is_vip is compared as the string "1". A null or any other value, such as "0", takes the
        // non-VIP branch.
        if ("1".equals(bean.is_vip)) {
            ivVip.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.VISIBLE);
            tvVipTime.setText(bean.vip_time);
        } else {
            ivVip.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
        }
        TextUtil.getImagePath(getContext(), bean.headimgurl, ivTouxiang, 1);
        TextUtil.setText(tvName, bean.username);
        TextUtil.setText(tvSign, bean.introduce);
    }

    /**
     * Covers the ten clickable views. tvName, tvSign and the VIP views are bound but not
     * clickable.
     */
    @OnClick({R.id.iv_shezhi, R.id.iv_touxiang, R.id.rl_zhanghu,R.id.ll_qiandao, R.id.rl_jilu, R.id.rl_huancun, R.id.rl_share, R.id.rl_help, R.id.rl_shengming, R.id.rl_fankui})
    public void onViewClicked(View view) {
        // This check gates every entry, settings included: without a user id each click goes to
        // LoginActivity.
        if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId())) {
            switch (view.getId()) {
                case R.id.iv_shezhi://设置
                    startActivity(ShezhiActivity.class);
                    break;
                case R.id.iv_touxiang://个人信息
                    startActivity(PersonActivity.class);
                    break;
                case R.id.ll_qiandao://签到
                    startActivity(QiandaoActivity.class);
                    break;
                case R.id.rl_zhanghu://账号密码
                    startActivity(AccountActivity.class);
                    break;
                case R.id.rl_jilu://最近记录
                    startActivity(MyHistoryActivity.class);
                    break;
                case R.id.rl_huancun://离线缓存
                    startActivity(LocalCachActivity.class);
                    break;
                case R.id.rl_share://分享
                    startActivity(ShareActivity.class);
                    break;
                case R.id.rl_help://帮助中心
                    startActivity(KefuCenterActivity.class);
                    break;
                case R.id.rl_shengming://用户协议声明
                    // Opens WebActivity with the extra "index" set to 1. How that value is read is
                    // up to WebActivity.
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("index", 1));
                    break;
                case R.id.rl_fankui://意见反馈
                    startActivity(FankuiActivity.class);
                    break;
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

}
