/*
 * Sets up a list screen on MySwipeRefreshActivity from the ui_fragment_common layout, a title, a
 * LinearLayoutManager, a JiluVipBuyAdapter and a JiluVipBuyPresenter. Unlike its sibling screens,
 * its items are MemberBuyBean, and the generic arguments keep presenter and adapter on that type.
 */
package com.ixvafen.tushuo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.JiluVipBuyAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.MemberBuyBean;
import com.ixvafen.tushuo.presenter.JiluVipBuyPresenter;

public class JiluVipBuyActivity extends MySwipeRefreshActivity<JiluVipBuyPresenter, JiluVipBuyAdapter, MemberBuyBean> {


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected String provideTitle() {
        return "会员订购";
    }

    /**
     * Builds a new manager on each call, since a LayoutManager can be attached to only one
     * RecyclerView.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiluVipBuyAdapter provideAdapter() {
        return new JiluVipBuyAdapter();
    }

    @Override
    public JiluVipBuyPresenter createPresenter() {
        return new JiluVipBuyPresenter();
    }

}
