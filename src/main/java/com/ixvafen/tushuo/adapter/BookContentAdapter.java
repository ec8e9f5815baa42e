/*
 * Supplies the ReaderView with chapter data. It maps a ChapterBean to its cache key and title,
 * pulls the text out of a ChapterContentBean, and builds the POST request that fetches one
 * chapter's content. The chapter key is both the cache key and a request parameter, so cached and
 * fetched content line up per chapter.
 */
package com.ixvafen.tushuo.adapter;

import com.dramebex.reader.util.Request;
import com.dramebex.reader.widget.ReaderView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.ChapterBean;
import com.ixvafen.tushuo.beans.ChapterContentBean;

/**
 * des:阅读小说提供适配器
 */
public class BookContentAdapter extends ReaderView.Adapter<ChapterBean, ChapterContentBean> {


    @Override
    public String obtainCacheKey(ChapterBean file) {
        return file.getChapter_key();
    }

    @Override
    public String obtainChapterName(ChapterBean file) {
        return file.getTitle();
    }

    @Override
    public String obtainChapterContent(ChapterContentBean text) {
        return text.getContent();
    }

    @Override
    public Request requestParams(ChapterBean chapter) {
        // The URL is the server_url string resource followed by a fixed API path; uid comes from
        // the app's user util, and the chapter is identified by both its id and its key.
        return new Request.Builder()
                .baseUrl(BaseApp.getContext().getString(R.string.server_url) + "index.php/api/Login/book_info_details")
                .addUrlParams("uid", BaseApp.getmUtil().getUserId())
                .addUrlParams("chapter_id", chapter.getChapter_id())
                .addUrlParams("chapter_key", chapter.getChapter_key())
                .post()
                .build();
    }


    @Override
    public ChapterContentBean downLoad(ChapterBean chapter) {
        return null;
    }


}
