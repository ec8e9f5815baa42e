/*
 * Loads one page of ShareBean entries for the stored user from HttpUtils.book_link. getList sends
 * uid, page and size through JiamiUtil.jiami, shows progress, and appends each returned page to
 * the ArrayView with its length.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ShareBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SharePresenter extends MyListPresenter<ArrayView<ShareBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.book_link(new SubscriberRes<ArrayList<ShareBean>>() {
            @Override
            public void onSuccess(ArrayList<ShareBean> bookBeen) {
                view.hideProgress();
                // The count passed to addNews is the returned list's size, not the requested size,
                // so a final page of 2 items reports 2 even when size is 20.
                view.addNews(bookBeen, bookBeen.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
