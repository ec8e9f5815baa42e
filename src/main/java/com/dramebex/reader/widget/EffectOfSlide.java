/*
 * Slides both bitmaps together by the turn offset: when turning forward the next page follows on
 * the right, and when turning back the previous page comes in from the left.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 平移翻页：两页并排一起左右移动
 */
public class EffectOfSlide extends HorizontalEffect {

    public EffectOfSlide(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(mCurrPageBitmap, mMoveVector, 0, null);
        if (mMoveVector < 0) {
            canvas.drawBitmap(mNextPageBitmap, mMoveVector + mEffectWidth, 0, null);
        } else if (mMoveVector > 0) {
            canvas.drawBitmap(mNextPageBitmap, mMoveVector - mEffectWidth, 0, null);
        }
    }
}
