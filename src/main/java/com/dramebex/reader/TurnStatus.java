package com.dramebex.reader;

/**
 * 翻页、跳章的结果
 */
public enum TurnStatus {
    IDLE,             // 没有翻页
    LOAD_SUCCESS,     // 已经翻到目标页面
    DOWNLOADING,      // 目标章节正在下载，下载完成后显示
    NO_PREV_CHAPTER,  // 已经是第一章
    NO_NEXT_CHAPTER   // 已经是最后一章
}
