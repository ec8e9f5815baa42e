/*
 * Fetches the book city home data in one index_page call and passes the parsed BookCityBean to the
 * attached view.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.BookCityBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;

/**
 * Loads the book city tab's BookCityBean (slider, new books, category rows) in one call.
 */
public class ShuchengPresenter extends BasePresenter<EntityView<BookCityBean>> {

    public void getData() {
        // No parameters are set, but the empty map is still encrypted so that the request carries
        // its data field.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.index_page(new SubscriberRes<BookCityBean>() {
            @Override
            public void onSuccess(BookCityBean bookCityBean) {
                view.model(bookCityBean);
            }
        }, JiamiUtil.jiami(map));
    }
}
