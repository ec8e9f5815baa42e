/*
 * Callbacks from ReaderManager: chapter download start, success and error, a chapter shown by
 * show, and changes of the page index.
 */
package com.dramebex.reader.widget;

/**
 * 阅读器的章节下载、章节切换与翻页通知（都在主线程回调）
 */
public interface OnReaderWatcherListener {

    void onChapterDownloadStart(int chapterIndex);

    void onChapterDownloadSuccess(int chapterIndex);

    void onChapterDownloadError(int chapterIndex);

    /**
     * 显示了一个章节（包括第一次打开）
     */
    void onChapterChanged(int chapterIndex, int pageIndex);

    /**
     * 当前页变了
     */
    void onPageChanged(int pageIndex);
}
