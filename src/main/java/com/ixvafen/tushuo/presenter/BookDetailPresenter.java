/*
 * Loads one book's details and adds a book to the user's shelf, and both report to the same
 * EntityStateView. getData sends the book id, plus the user id when one is stored, and forwards
 * the returned BookInfoBean to view.model. addShelf sends the user, novel and chapter fields and
 * calls view.success on a successful reply. Each method builds its own map, so the two calls share
 * no request state.
 */
package com.ixvafen.tushuo.presenter;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.beans.BookInfoBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.view.EntityStateView;

import java.util.HashMap;
import java.util.Map;

public class BookDetailPresenter extends BasePresenter<EntityStateView<BookInfoBean>> {

    public void getData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // uid is sent only when the stored user id is non-empty; with no stored id the request
        // carries just the book id, for example {id=12}.
        if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId()))
            map.put("uid", BaseApp.getmUtil().getUserId());
        HttpUtils.book_info(new SubscriberRes<BookInfoBean>() {
            @Override
            public void onSuccess(BookInfoBean bookInfoBean) {
                view.model(bookInfoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    public void addShelf(int novelId, int chapterId, String chapterKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("novel_id", novelId);
        map.put("chapter_id", chapterId);
        map.put("chapter_key", chapterKey);
        HttpUtils.add_bookshelf(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
