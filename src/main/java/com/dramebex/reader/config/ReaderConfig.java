/*
 * Holds the body text size in pixels, which ReaderView reads when paging and drawing.
 */
package com.dramebex.reader.config;

/**
 * 阅读器的排版设置：正文字号（像素）
 */
public class ReaderConfig {
    private int mTextSize = 60;

    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }
}
