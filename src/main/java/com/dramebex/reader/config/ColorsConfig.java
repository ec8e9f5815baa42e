/*
 * Holds the body text colour and the battery icon colour that ReaderManager.drawPage reads; both
 * start as black.
 */
package com.dramebex.reader.config;

import android.graphics.Color;

/**
 * 阅读器的颜色：正文颜色与电量图标颜色
 */
public class ColorsConfig {
    /**
     * Also used for the chapter title and the page number.
     */
    private int mTextColor = Color.BLACK;
    private int mBatteryColor = Color.BLACK;

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public int getBatteryColor() {
        return mBatteryColor;
    }

    public void setBatteryColor(int batteryColor) {
        mBatteryColor = batteryColor;
    }
}
