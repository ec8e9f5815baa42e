/*
 * Reader asks its host to change chapter; each call returns a TurnStatus.
 */
package com.dramebex.reader.widget;

import com.dramebex.reader.TurnStatus;

/**
 * 阅读器通知用户可以跳转到下一章、上一章
 */
public interface ChapterChangedCallback {

      TurnStatus toNextChapter();

      TurnStatus toPrevChapter();
}
