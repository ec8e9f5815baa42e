/*
 * Pull-to-refresh list fragment: pulling down reloads from page 1 through requestDataRefresh, and
 * pulling up fetches the next page through loadData. Both call presenter.getList with page, count
 * and param. Results come back through addNews, which replaces the list for page 1 and appends for
 * later pages. The methods after initAllMembersView use mSwipeRefreshWidget directly, so they
 * expect the layout to hold R.id.swipe_refresh_widget.
 */
package com.ixvafen.tushuo.base;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.presenter.MyListPresenter;

import java.util.List;

/**
 * 这个可以下拉刷新的fragment
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewFragment<P, A, M> {
    /**
     * 1-based; requestDataRefresh resets it to 1 and loadData raises it before each request.
     */
    public int page = 1;
    /**
     * Page size sent to getList, and the threshold addNews uses to detect the last page.
     */
    public int count = 12;
    /**
     * param goes unchanged into every getList call, so it must be set before a request for that
     * request to use it.
     */
    public Object param;
    public void setParam(Object param)
    {
        this.param = param;
    }

    SmartRefreshLayout mSwipeRefreshWidget;
    View emptyView;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ui_empty, null, false);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        if(mSwipeRefreshWidget != null){
            // Starts a refresh when the view is set up, so the first page loads without the user
            // pulling.
            mSwipeRefreshWidget.autoRefresh();
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestDataRefresh() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // Clears a no-more state left by finishLoadMoreWithNoMoreData, so load more works again
        // after a refresh.
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView,page,count,param);
    }

    @Override
    public void loadData() {
        // Raised before the call: with page 3 shown, the request asks for page 4.
        page++;
        presenter.getList(rootView,page,count,param);
    }

    @Override
    public void addNews(List<M> datas,int total) {
        // Page 1 replaces the list, as after a refresh; later pages append to it.
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.addData(datas);
        // With count 12, a total of 5 ends loading, while a total of 12 keeps the footer active.
        if(total < count)
        {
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
        // Only a header or footer state is finished, each after a 300 ms delay; any other state is
        // left as is.
        RefreshState state = mSwipeRefreshWidget.getState();
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh(300);
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore(300);
        }
    }
}
