/*
 * Shows a vertical list of ShareBean rows through MySwipeRefreshActivity, which takes its
 * presenter, adapter and layout manager from the provide methods here. The upload button opens
 * FileUploadActivity.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.adapter.ShareAdapter;
import com.ixvafen.tushuo.base.MySwipeRefreshActivity;
import com.ixvafen.tushuo.beans.ShareBean;
import com.ixvafen.tushuo.presenter.SharePresenter;

public class ShareActivity extends MySwipeRefreshActivity<SharePresenter, ShareAdapter, ShareBean> {

    @BindView(R.id.tv_upload)
    XUIAlphaTextView tvUpload;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Binds tvUpload and its click handler through ShareActivity_ViewBinding, including the
        // fields of the list base class.
        ButterKnife.bind(this);
    }

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    protected String provideTitle() {
        return "共享文件";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gongxiang;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A LinearLayoutManager is vertical by default, so each ShareBean takes one full-width
        // row.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShareAdapter provideAdapter() {
        return new ShareAdapter();
    }


    /**
     * The binding class wraps this in a debouncing listener, so only the first tap of a quick
     * double tap starts FileUploadActivity.
     */
    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        startActivity(FileUploadActivity.class);
    }
}
