package com.ixvafen.tushuo.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.tushuo.presenter.MyListPresenter;
import com.ixvafen.tushuo.view.ArrayView;

/**
 * A title-bar screen around one list (recycle_view, bound by MyRecycleViewActivity_ViewBinding):
 * the subclass gives the layout manager and the adapter.
 */
public abstract class MyRecycleViewActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P> implements ArrayView<M> {
    public RecyclerView recycleView;
    public A adapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter = provideAdapter();
        recycleView.setLayoutManager(provideLayoutManager());
        recycleView.setAdapter(adapter);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();
}
