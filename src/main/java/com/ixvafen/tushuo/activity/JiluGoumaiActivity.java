/*
 * Sets up a list screen on MySwipeRefreshActivity by supplying the ui_fragment_common layout, a
 * title, a LinearLayoutManager, a JiluGoumaiAdapter and a JiluGoumaiPresenter. Like the other
 * JiluBean screens it adds no behaviour of its own; initAllMembersView only defers to the base
 * class.
 */
package com.ixvafen.tushuo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.JiluGoumaiAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.JiluBean;
import com.ixvafen.tushuo.presenter.JiluGoumaiPresenter;

////购买记录/
public class JiluGoumaiActivity extends MySwipeRefreshActivity<JiluGoumaiPresenter, JiluGoumaiAdapter, JiluBean> {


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
        return "购买记录";
    }

    /**
     * A new manager is returned on every call, because one LayoutManager cannot serve two
     * RecyclerViews.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiluGoumaiAdapter provideAdapter() {
        return new JiluGoumaiAdapter();
    }

    @Override
    public JiluGoumaiPresenter createPresenter() {
        return new JiluGoumaiPresenter();
    }

}
