package com.ixvafen.tushuo.beans;

import android.graphics.Rect;

/**
 * One image of the picture-set preview: its URL and where its thumbnail sits on screen.
 */
public class UserViewInfo {
    private String url;
    private Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
