/*
 * Draws a cover-style turn from the turn offset: one bitmap stays still while the other is drawn
 * shifted on top of it, with a gradient shadow just past its right edge.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

/**
 * 覆盖翻页：上面一页左右滑动，盖住或露出下面不动的一页，边缘带阴影
 */
public class EffectOfCover extends HorizontalEffect {

    private static final int SHADOW_WIDTH = 30;
    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public EffectOfCover(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mMoveVector < 0) {
            // 下一页：当前页向左滑走，露出下面的下一页
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            drawTopPage(canvas, mCurrPageBitmap, mMoveVector);
        } else if (mMoveVector > 0) {
            // 上一页：上一页从左边滑进来，盖住当前页
            canvas.drawBitmap(mCurrPageBitmap, 0, 0, null);
            // The previous page starts fully off-screen to the left; with width 1000 and offset
            // 300 it is drawn at -700, so 300 pixels of it show.
            drawTopPage(canvas, mNextPageBitmap, mMoveVector - mEffectWidth);
        } else {
            canvas.drawBitmap(mCurrPageBitmap, 0, 0, null);
        }
    }

    private void drawTopPage(Canvas canvas, Bitmap page, float left) {
        canvas.drawBitmap(page, left, 0, null);
        // Right edge of the moving page; with width 1000 and offset -300 it is 700, and the shadow
        // covers 700 to 730.
        int right = (int) left + mEffectWidth;
        // No shadow is drawn when the page fully covers the view or has fully left it.
        if (right > 0 && right < mEffectWidth) {
            mShadow.setBounds(right, 0, right + SHADOW_WIDTH, mEffectHeight);
            mShadow.draw(canvas);
        }
    }
}
