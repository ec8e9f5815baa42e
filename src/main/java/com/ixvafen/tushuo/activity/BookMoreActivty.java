/*
 * Lists the books of one category in a three-column grid, using the shared swipe-refresh base for
 * loading and paging. The category id and screen title come from intent extras. The id goes into a
 * BookMoreParamBean that is handed to the base class. Tapping a book opens BookDetailActivity with
 * that book's id.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.BookAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookMoreParamBean;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.presenter.BookMorePresenter;

public class BookMoreActivty extends MySwipeRefreshActivity<BookMorePresenter, BookAdapter, PicBean> {


    /**
     * Read from the "categroy_id" extra, 0 when absent.
     */
    int categroy_id;
    @Override
    protected String provideTitle() {
        // Null when the starter did not pass a "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        categroy_id = getIntent().getIntExtra("categroy_id",0);
        BookMoreParamBean bookMoreParamBean = new BookMoreParamBean();
        bookMoreParamBean.setCategroy_id(categroy_id);
        // setParam runs before the super call, so the parameter object already exists during base
        // setup.
        setParam(bookMoreParamBean);
        super.initAllMembersView();
        // The adapter is a base-class field, used here only after super.initAllMembersView() has
        // returned.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is cast to BookBean, and its id becomes the "id" extra that
                // BookDetailActivity reads.
                BookBean bookBean = (BookBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), BookDetailActivity.class);
                intent.putExtra("id",bookBean.id);
                startActivity(intent);
            }
        });
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three books per row.
        return new GridLayoutManager(getContext(),3);
    }

    @Override
    protected BookAdapter provideAdapter() {
        return new BookAdapter();
    }

    @Override
    public BookMorePresenter createPresenter() {
        return new BookMorePresenter();
    }
}
