/*
 * Base class for page-turn animations. ReaderView passes in its size and two bitmaps through
 * config, routes touches to onTouchEvent, and calls computeScroll and onDraw while drawing.
 * Subclasses ask mPageChangedCallback to move the reader's page, use mPageDrawingCallback to
 * repaint the bitmaps and invalidate, and animate with mScroller.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 翻页效果的基类：由触摸驱动，通过 PageChangedCallback 翻页，
 * 把翻页前后的页面（mCurrPageBitmap、mNextPageBitmap）画到阅读器上
 */
public abstract class Effect {

    /**
     * Animates the rest of a turn after the finger lifts; subclasses read its x value as the turn
     * offset.
     */
    protected final Scroller mScroller;
    protected final VelocityTracker mVelocityTracker;
    //小于此距离的拖动不算翻页
    protected final int mTouchSlop;
    //短于此时长的按下算点击
    protected final int mLongClickTime;
    protected int mEffectWidth;
    protected int mEffectHeight;
    //翻页前的页面
    protected Bitmap mCurrPageBitmap;
    //翻页后的页面
    protected Bitmap mNextPageBitmap;
    protected PageChangedCallback mPageChangedCallback;
    protected PageDrawingCallback mPageDrawingCallback;

    public Effect(Context context) {
        mScroller = new Scroller(context);
        mVelocityTracker = VelocityTracker.obtain();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Used as the longest press that still counts as a tap, not for detecting long presses.
        mLongClickTime = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * Called by ReaderView once the bitmaps exist: on a size change and when an effect is swapped
     * in.
     */
    void config(int width, int height, Bitmap currPageBitmap, Bitmap nextPageBitmap) {
        mEffectWidth = width;
        mEffectHeight = height;
        mCurrPageBitmap = currPageBitmap;
        mNextPageBitmap = nextPageBitmap;
    }

    void setPageChangedCallback(PageChangedCallback pageChangedCallback) {
        mPageChangedCallback = pageChangedCallback;
    }

    void setPageDrawingCallback(PageDrawingCallback pageDrawingCallback) {
        mPageDrawingCallback = pageDrawingCallback;
    }

    /**
     * @return true 表示按下了页面（阅读界面据此收起菜单）
     */
    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void abortAnimation();

    public abstract void computeScroll();

    public abstract void onDraw(Canvas canvas);
}
