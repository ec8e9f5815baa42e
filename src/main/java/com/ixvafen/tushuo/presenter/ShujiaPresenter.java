/*
 * Fetches the shelf home data in one book_index call and passes the parsed BookShelfIndexBean to
 * the attached view.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.BookShelfIndexBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.view.EntityView;

import java.util.HashMap;

/**
 * Loads the shelf tab's BookShelfIndexBean (featured books and pictures) in one call.
 */
public class ShujiaPresenter extends BasePresenter<EntityView<BookShelfIndexBean>> {

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The subscriber goes first and the encrypted parameters second. The empty map still
        // produces a data field for the request.
        HttpUtils.book_index(new SubscriberRes<BookShelfIndexBean>() {
            @Override
            public void onSuccess(BookShelfIndexBean bookShelfIndexBean) {
                view.model(bookShelfIndexBean);
            }
        }, JiamiUtil.jiami(map));
    }
}
