/*
 * HorizontalEffect calls these to turn; the returned status decides whether the turn animates.
 */
package com.dramebex.reader.widget;

import com.dramebex.reader.TurnStatus;

/**
 * 翻页效果通知阅读器翻到上一页、下一页
 */
public interface PageChangedCallback {

    TurnStatus toPrevPage();

    TurnStatus toNextPage();
}
