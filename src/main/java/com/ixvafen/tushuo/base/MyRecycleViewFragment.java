/*
 * Gives a tab one list: after the base setup it finds recycle_view in the fragment's view, asks
 * the subclass for the adapter and then the layout manager, and attaches both.
 */
package com.ixvafen.tushuo.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.presenter.MyListPresenter;
import com.ixvafen.tushuo.view.ArrayView;

/**
 * A tab around one list (recycle_view): the subclass gives the layout manager and the adapter.
 */
public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P> implements ArrayView<M> {
    public RecyclerView recycleView;
    public A adapter;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Found by hand rather than through a binding, so the view passed in must contain
        // recycle_view; otherwise the setLayoutManager call throws NullPointerException.
        recycleView = view.findViewById(R.id.recycle_view);
        adapter = provideAdapter();
        recycleView.setLayoutManager(provideLayoutManager());
        recycleView.setAdapter(adapter);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();
}
