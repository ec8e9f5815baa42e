/*
 * Loads one page of the stored user's shelf entries from HttpUtils.bookshelf2. getList sends page,
 * size and uid, shows progress, and on success unwraps MyShelfsBean.data and appends it to the
 * ArrayView with its length.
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

public class MyHistoryPresenter extends MyListPresenter<ArrayView<MyShelfsBean.DataBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("uid", BaseApp.getmUtil().getUserId());
        view.showProgress();
        HttpUtils.bookshelf2(new SubscriberRes<MyShelfsBean>() {
            @Override
            public void onSuccess(MyShelfsBean myShelfsBean) {
                view.hideProgress();
                // The reply is a wrapper, not a list, so the view receives myShelfsBean.data; if
                // data is null, size() throws NullPointerException.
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
