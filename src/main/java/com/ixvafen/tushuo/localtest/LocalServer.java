/*
 * Fetches a book's chapter list for the readers, either over the network or from the chapter
 * cache, and reports the outcome through OnResponseCallback. The network path builds a request
 * map, passes it through HttpUtils.jiami and hands book_catalog's answer to the callback. The
 * local path reads TbBookChapter rows on an IO thread.
 */
package com.ixvafen.tushuo.localtest;

import android.database.Cursor;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.database.AppDatabase;
import com.ixvafen.tushuo.network.BaseEntityRes;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The readers' chapter lists: a book's contents from the server, or the chapters cached for it in
 * the local database. Both answer later, on the main thread.
 */
public class LocalServer {

    /**
     * The book's chapters from the server's book_catalog, in reading order.
     */
    public static void getChapterList(int bookId, OnResponseCallback callback) {
        // The request fields are uid from BaseApp.getmUtil(), the book id, and sort set to 1.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        map.put("id", bookId);
        map.put("sort", 1);
        HttpUtils.book_catalog(new SubscriberRes<ArrayList<ChapterBean>>() {
            @Override
            public void onSuccess(ArrayList<ChapterBean> chapterBeans) {
                callback.onSuccess(chapterBeans);
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<ChapterBean>> response) {
                super.onNext(response);
                // This runs after the superclass has handled the same response. A code other than
                // 200 reaches the callback as an error carrying the server's message.
                if (response.code != 200) {
                    callback.onError(new Exception(response.message));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the request is wrapped, so callers only deal with Exception.
                super.onError(e);
                callback.onError(new Exception(e));
            }
        }, HttpUtils.jiami(map));
    }

    /**
     * The book's chapters cached in the local database (ChapterDao's TbBookChapter rows), in the
     * order they were stored.
     */
    public static void getLocalChapterList(int bookId, OnResponseCallback callback) {
        // fromCallable defers the query until subscription, and subscribeOn(io) keeps it off the
        // main thread even though the database allows main-thread queries.
        Observable.fromCallable(() -> {
            List<ChapterBean> chapterBeans = new ArrayList<>();
            // This raw query reads the same table that ChapterDao writes. try-with-resources
            // closes the cursor even if a getter throws.
            try (Cursor cursor = AppDatabase.getInstance().query(
                    "select chapter_id, chapter_key, title, intro, path, auto, is_cheacked from TbBookChapter where book_id = ? order by id",
                    new Object[]{bookId})) {
                // Rows come in id order, which is the order they were stored. addChapter only
                // appends chapters not yet stored, so chapters found later sort after older ones.
                // Rows that addContent inserted without a catalogue row appear too. A book with
                // nothing cached gives an empty list to onSuccess, not an error.
                while (cursor.moveToNext()) {
                    ChapterBean chapterBean = new ChapterBean();
                    chapterBean.chapter_id = cursor.getInt(0);
                    chapterBean.chapter_key = cursor.getString(1);
                    chapterBean.title = cursor.getString(2);
                    chapterBean.intro = cursor.getString(3);
                    chapterBean.path = cursor.getString(4);
                    chapterBean.auto = cursor.getInt(5);
                    chapterBean.is_cheacked = cursor.getInt(6);
                    chapterBeans.add(chapterBean);
                }
            }
            return chapterBeans;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(new Exception(e)));
    }

    /**
     * For getLocalChapterList, exactly one of these two methods is called, once, because
     * fromCallable either emits one list or fails.
     */
    public interface OnResponseCallback {
        void onSuccess(List<ChapterBean> chapterBeans);

        void onError(Exception e);
    }
}
