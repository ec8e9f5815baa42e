/*
 * Loads one page of books for a category list. getList casts the param object to
 * BookMoreParamBean, builds the page request, shows progress, and on success appends the returned
 * books to the ArrayView with their count.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.beans.BookBean;
import com.ixvafen.tushuo.beans.BookMoreParamBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookMorePresenter extends MyListPresenter<ArrayView<BookBean>> {
    @Override
    public void getList(View v, int page, int size, Object param) {
        // param must be a BookMoreParamBean: another type throws ClassCastException, and null
        // throws NullPointerException at the getter below.
        BookMoreParamBean paramBean = (BookMoreParamBean) param;
        Map<String, Object> map = new HashMap<>();
        // A category id of 0 is not sent at all; for example, id 5 adds categroy_id=5, while id 0
        // sends only page and size.
        if (paramBean.getCategroy_id() != 0)
            map.put("categroy_id", paramBean.getCategroy_id());
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.book_cate_more(new SubscriberRes<ArrayList<BookBean>>() {
            @Override
            public void onSuccess(ArrayList<BookBean> bookBeen) {
                view.hideProgress();
                view.addNews(bookBeen, bookBeen.size());
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, HttpUtils.jiami(map));
    }
}
