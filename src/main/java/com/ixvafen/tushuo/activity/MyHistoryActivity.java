/*
 * Fills in the hooks of MySwipeRefreshActivity for the reading-history list and adds deletion by
 * long press. The base class is given the title, no title-bar button, the shared
 * ui_fragment_common layout, a vertical list, the adapter and the presenter. A delete is first
 * confirmed in a dialog, then sent with the user id and the record's id, and the row leaves the
 * list only when the server reports success.
 */
package com.ixvafen.tushuo.activity;


import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.MyHistoryAdapter;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.presenter.MyHistoryPresenter;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The books the user has read (bookshelf2), newest first.
 * A long press asks, then deletes the book from the history (del_bookshelf2).
 */
public class MyHistoryActivity extends MySwipeRefreshActivity<MyHistoryPresenter, MyHistoryAdapter, MyShelfsBean.DataBean> {

    @Override
    protected String provideTitle() {
        return "最近阅读";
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The listener is attached after super.initAllMembersView() returns, since adapter is used
        // here. Returning true consumes the long press.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            MyShelfsBean.DataBean bean = (MyShelfsBean.DataBean) adapter1.getData().get(position);
            new AlertDialog.Builder(getContext())
                    .setMessage("确定删除《" + bean.book.title + "》的阅读记录吗？")
                    .setPositiveButton("删除", (dialog, which) -> delete(bean))
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        });
    }

    /**
     * Sends the history record's own id (bean.id), not the book's novel_id, together with the
     * current user id.
     */
    private void delete(MyShelfsBean.DataBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("id", bean.id);
        HttpUtils.del_bookshelf2(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("删除成功");
                // Removing by the bean itself rather than by position stays correct if the list
                // shifted while the request was out. On failure nothing here runs and the row
                // stays.
                adapter.remove(bean);
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyHistoryAdapter provideAdapter() {
        return new MyHistoryAdapter();
    }

    @Override
    public MyHistoryPresenter createPresenter() {
        return new MyHistoryPresenter();
    }
}
