/*
 * Loads one page of the stored user's shelf from HttpUtils.bookshelf, with the same request keys
 * as the history list but a different endpoint. getList shows progress, and on success appends
 * MyShelfsBean.data to the ArrayView with its length.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.MyShelfsBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyShelfPresenter extends MyListPresenter<ArrayView<MyShelfsBean.DataBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("uid", BaseApp.getmUtil().getUserId());
        view.showProgress();
        HttpUtils.bookshelf(new SubscriberRes<MyShelfsBean>() {
            @Override
            public void onSuccess(MyShelfsBean myShelfsBean) {
                view.hideProgress();
                // Only the inner data list reaches the view; a null data field makes size() throw
                // NullPointerException.
                view.addNews(myShelfsBean.data, myShelfsBean.data.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
