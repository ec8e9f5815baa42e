/*
 * Drives paging through the presenter: a refresh empties the list and asks for page 1, a load-more
 * asks for page+1, and addNews appends what comes back. showProgress and hideProgress, called
 * around requests, re-enable both gestures and close whichever indicator is open.
 */
package com.ixvafen.tushuo.base;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.presenter.MyListPresenter;

import java.util.List;

/**
 * A list screen that pulls to refresh and loads the next page at the end, as MySwipeRefreshFragment
 * does for tabs. Pages are 1-based, count items a page; param goes unchanged into every getList call.
 */
public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewActivity<P, A, M> {
    public int page = 1;
    public int count = 12;
    public Object param;

    public void setParam(Object param) {
        this.param = param;
    }

    SmartRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setOnRefreshListener(refreshlayout -> requestDataRefresh());
        mSwipeRefreshWidget.setOnLoadMoreListener(refreshlayout -> loadData());
        // autoRefresh fires the refresh listener, so page 1 loads without the user pulling.
        mSwipeRefreshWidget.autoRefresh();
    }

    public void requestDataRefresh() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(recycleView, page, count, param);
    }

    @Override
    public void loadData() {
        // page advances before the request is sent; the presenter only sees the new number.
        page++;
        presenter.getList(recycleView, page, count, param);
    }

    @Override
    public void addNews(List<M> datas, int total) {
        // A page-1 reply replaces the list, so a refresh reply never stacks on old rows.
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.addData(datas);
        // With count 12, a reply with total 7 ends load-more; a total of 12 leaves it on.
        if (total < count) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setEnableRefresh(true);
        mSwipeRefreshWidget.setEnableLoadMore(true);
    }

    @Override
    public void hideProgress() {
        RefreshState state = mSwipeRefreshWidget.getState();
        // Only the indicator that is in progress is closed, after a 300 ms delay; in any other
        // state nothing happens.
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh(300);
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore(300);
        }
    }
}
