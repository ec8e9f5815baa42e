/*
 * Lists the pictures of one category in a three-column grid with swipe refresh, and opens
 * TujiDetailActivity for a tapped picture. The category id and the screen title come from the
 * launching intent's categroy_id and title extras. The id is wrapped in a PictureMoreParamBean and
 * handed over through setParam before the base setup runs, and the adapter is only touched after
 * that setup.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.PictureAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.PicBean;
import com.ixvafen.tushuo.beans.PictureMoreParamBean;
import com.ixvafen.tushuo.presenter.PictureMorePresenter;

public class PictureMoreActivty extends MySwipeRefreshActivity<PictureMorePresenter, PictureAdapter, PicBean> {
    int categroy_id;

    @Override
    protected void initAllMembersView() {
        // A missing extra yields 0, which is passed on as the category like any other id.
        categroy_id = getIntent().getIntExtra("categroy_id", 0);
        PictureMoreParamBean pictureMoreParamBean = new PictureMoreParamBean();
        pictureMoreParamBean.setCategroy_id(categroy_id);
        setParam(pictureMoreParamBean);

        super.initAllMembersView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes adapter.getData(), and the picture's id goes to the detail
                // screen as the id extra.
                PicBean bean = (PicBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), TujiDetailActivity.class).putExtra("id", bean.id));
            }
        });
    }

    @Override
    protected String provideTitle() {
        // Returns null when the intent carries no title extra.
        return getIntent().getStringExtra("title");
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
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected PictureAdapter provideAdapter() {
        return new PictureAdapter();
    }

    @Override
    public PictureMorePresenter createPresenter() {
        return new PictureMorePresenter();
    }

}
