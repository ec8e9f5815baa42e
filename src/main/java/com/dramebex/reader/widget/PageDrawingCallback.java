/*
 * ReaderView implements both draw methods by painting ReaderManager's current page into one of the
 * two bitmaps.
 */
package com.dramebex.reader.widget;

/**
 * 翻页效果让阅读器把页面画进位图并重绘
 */
interface PageDrawingCallback {

    /**
     * 把阅读器的当前页画进当前页位图（翻页前的页面）
     */
    void drawCurrPage();

    /**
     * 把阅读器的当前页画进下一页位图（翻页后的页面）
     */
    void drawNextPage();

    void invalidate();
}
