package com.dramebex.reader.widget;

import android.graphics.Canvas;

import com.dramebex.reader.TurnStatus;

import java.io.File;

interface IReaderManager {

    /**
     * The two overloads take the charset in different positions: before the chapter and page in
     * the File form, after them in the path form.
     */
    void startFromCache(File bookRecordFile, String charset, int currChapter, int currPageInCurrChapter, String reason, int status);

    void startFromCache(String bookRecordFilePath, int currChapter, int currPageInCurrChapter, String charset, int status);

    /**
     * 指定跳转到章节的第几页
     *
     * @param chapter 第几章
     * @param page    页中的一个字符位置（阅读界面传入保存的 getCurrPageFirstCharIndex，0 为章首）
     * @param refresh 是否刷新到新页面
     */
    TurnStatus toSpecifiedChapter(int chapter, int page, boolean refresh);

    /**
     * 跳转到上一页
     */
    TurnStatus toPrevPage();

    /**
     * Like the other turn methods, this returns a TurnStatus telling whether the turn took place.
     */
    TurnStatus toNextPage();

    //next chapter
    TurnStatus toNextChapter();

    //prev chapter
    TurnStatus toPrevChapter();


    /**
     * 翻指定页数
     *
     * @param page 要翻的页数
     */
    TurnStatus toSkipPage(int page);


    /**
     * 执行翻页后，需要调用此方法重新绘制页面
     *
     * @param canvas 画布
     */
    void drawPage(Canvas canvas);


}
