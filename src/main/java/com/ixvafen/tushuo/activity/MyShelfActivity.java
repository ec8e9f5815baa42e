/*
 * Fills in MySwipeRefreshActivity's hooks for the bookshelf and adds an edit mode and deletion.
 * The edit flag belongs to the screen but is copied into each loaded bean, because the adapter
 * reads it per item. A close tap reports a position, which is turned into a bean at tap time and
 * deleted with the user id and the shelf record's id. Item taps are not affected by edit mode.
 */
package com.ixvafen.tushuo.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.MyShelfAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.presenter.MyShelfPresenter;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's shelf (bookshelf), three covers a row. The title bar's button switches the edit mode,
 * in which each cover shows its close button; a close deletes the book from the shelf
 * (del_bookshelf). A tap opens the book.
 */
public class MyShelfActivity extends MySwipeRefreshActivity<MyShelfPresenter, MyShelfAdapter, MyShelfsBean.DataBean> {
    /**
     * Starts false and is toggled only by the edit button. Its value is what each bean's isEdit is
     * set to.
     */
    boolean isEdit;

    @Override
    protected String provideTitle() {
        return "我的书架";
    }

    @Override
    protected String provideButton() {
        return "编辑";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_common;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        TextView tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(v -> {
            isEdit = !isEdit;
            tvEdit.setText(isEdit ? "完成" : "编辑");
            for (MyShelfsBean.DataBean bean : adapter.getData()) {
                bean.isEdit = isEdit;
            }
            // A full refresh is needed because every visible cell may change its close button.
            adapter.notifyDataSetChanged();
        });
        // The position is resolved when the close is tapped, so it refers to the list as it is at
        // that moment.
        adapter.setMyOnClickListener(pos -> delete(adapter.getData().get(pos)));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MyShelfsBean.DataBean bean = (MyShelfsBean.DataBean) adapter1.getData().get(position);
            // BookDetailActivity receives the book's novel_id as "id", while delete sends the
            // shelf record's id.
            startActivity(new Intent(getContext(), BookDetailActivity.class).putExtra("id", bean.novel_id));
        });
    }

    private void delete(MyShelfsBean.DataBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("id", bean.id);
        HttpUtils.del_bookshelf(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("删除成功");
                adapter.remove(bean);
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three columns: covers 0 to 2 fill the first row, 3 to 5 the second.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected MyShelfAdapter provideAdapter() {
        return new MyShelfAdapter();
    }

    @Override
    public MyShelfPresenter createPresenter() {
        return new MyShelfPresenter();
    }
}
