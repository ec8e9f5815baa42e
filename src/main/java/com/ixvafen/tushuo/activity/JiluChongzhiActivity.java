/*
 * Configures a swipe-refresh list screen by supplying MySwipeRefreshActivity with the shared
 * ui_fragment_common layout, a title, a LinearLayoutManager, a JiluChongzhiAdapter and a
 * JiluChongzhiPresenter. The generic arguments tie that presenter and adapter to JiluBean items.
 */
package com.ixvafen.tushuo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.JiluChongzhiAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.JiluBean;
import com.ixvafen.tushuo.presenter.JiluChongzhiPresenter;

////充值记录
public class JiluChongzhiActivity extends MySwipeRefreshActivity<JiluChongzhiPresenter, JiluChongzhiAdapter, JiluBean> {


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
        return "充值记录";
    }

    /**
     * Each call builds a fresh manager, since a LayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiluChongzhiAdapter provideAdapter() {
        return new JiluChongzhiAdapter();
    }

    @Override
    public JiluChongzhiPresenter createPresenter() {
        return new JiluChongzhiPresenter();
    }

}
