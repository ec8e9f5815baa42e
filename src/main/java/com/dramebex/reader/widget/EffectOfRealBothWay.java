/*
 * Renders a curl turn by reflecting one corner of the top page about a fold line. drawFold turns
 * the offset into progress, works out where the corner lands, and collects the polygon on the
 * corner side of the fold. It then draws that polygon mirrored and tinted over the page
 * underneath. addPoint builds the polygon and its mirror image together.
 */
package com.dramebex.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;

/**
 * 仿真翻页（向前向后都可）：把页角折向手指，折起的部分露出背面（页面的镜像，蒙一层白），
 * 下面露出翻页后的页面。折线是页角与折到的位置连线的垂直平分线。
 */
public class EffectOfRealBothWay extends HorizontalEffect {

    /**
     * ARGB tint laid over the mirrored back of the flap.
     */
    private static final int BACK_WASH = 0xCCF5F1EA;
    private final Path mFoldedPart = new Path();
    private final Path mFlap = new Path();
    private final Matrix mMirror = new Matrix();
    private final Paint mFoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //折起部分的顶点数，及折线与页边的两个交点
    private int mPointCount;
    private final float[] mFoldLine = new float[4];
    private int mFoldLineCount;

    public EffectOfRealBothWay(Context context) {
        super(context);
        mFoldPaint.setColor(0x55000000);
        mFoldPaint.setStrokeWidth(4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mMoveVector < 0) {
            // 下一页：当前页从右边折起
            drawFold(canvas, mCurrPageBitmap, mNextPageBitmap, -mMoveVector / mEffectWidth);
        } else if (mMoveVector > 0) {
            // 上一页：折着的上一页展开，盖住当前页
            drawFold(canvas, mNextPageBitmap, mCurrPageBitmap, 1 - mMoveVector / mEffectWidth);
        } else {
            canvas.drawBitmap(mCurrPageBitmap, 0, 0, null);
        }
    }

    /**
     * @param progress 折起的程度，0 未折，1 整页翻过
     */
    private void drawFold(Canvas canvas, Bitmap folding, Bitmap under, float progress) {
        int w = mEffectWidth;
        int h = mEffectHeight;
        // Progress outside (0, 1) draws one page flat, which also keeps length below from being
        // zero.
        if (progress >= 1) {
            canvas.drawBitmap(under, 0, 0, null);
            return;
        }
        if (progress <= 0) {
            canvas.drawBitmap(folding, 0, 0, null);
            return;
        }
        // 页角 (w, cornerY) 折到 (toX, toY)；越接近翻完，折线越竖直
        float cornerY = mTouchY > h / 2 ? h : 0;
        // With w 1000, h 2000, touch y 1500 and progress 0.25, the corner (1000, 2000) moves to
        // (500, 1625), the midpoint is (750, 1812.5) and u is (0.8, 0.6).
        float toX = w - 2 * progress * w;
        float toY = cornerY + (mTouchY - cornerY) * (1 - progress);
        float midX = (w + toX) / 2;
        float midY = (cornerY + toY) / 2;
        // length is positive because w - toX equals 2 * progress * w.
        float length = (float) Math.hypot(w - toX, cornerY - toY);
        float ux = (w - toX) / length;
        float uy = (cornerY - toY) / length;

        // 页面在折线页角一侧的部分（折起的部分）及其镜像（背面）
        float[][] corners = {{0, 0}, {w, 0}, {w, h}, {0, h}};
        mFoldedPart.reset();
        mFlap.reset();
        mPointCount = 0;
        mFoldLineCount = 0;
        for (int i = 0; i < 4; i++) {
            float[] a = corners[i];
            float[] b = corners[(i + 1) % 4];
            // sa and sb are the signed distances of the edge's ends from the fold line; a positive
            // value means the corner side.
            float sa = (a[0] - midX) * ux + (a[1] - midY) * uy;
            float sb = (b[0] - midX) * ux + (b[1] - midY) * uy;
            if (sa > 0) {
                addPoint(a[0], a[1], sa, ux, uy);
            }
            if ((sa > 0) != (sb > 0)) {
                // t is the fraction along the edge where the signed distance reaches zero.
                float t = sa / (sa - sb);
                float x = a[0] + t * (b[0] - a[0]);
                float y = a[1] + t * (b[1] - a[1]);
                addPoint(x, y, 0, ux, uy);
                // Only the first two crossings are kept, as the ends of the fold line.
                if (mFoldLineCount < 4) {
                    mFoldLine[mFoldLineCount++] = x;
                    mFoldLine[mFoldLineCount++] = y;
                }
            }
        }
        mFoldedPart.close();
        mFlap.close();

        canvas.drawBitmap(under, 0, 0, null);

        canvas.save();
        // The DIFFERENCE clip draws the top page everywhere except the folded part, so the page
        // underneath shows there.
        canvas.clipPath(mFoldedPart, Region.Op.DIFFERENCE);
        canvas.drawBitmap(folding, 0, 0, null);
        canvas.restore();

        // 关于折线的镜像：P' = P - 2((P - M)·u)u
        float d = midX * ux + midY * uy;
        // d is the fold line's offset along u, and the row-major matrix maps each point P to P -
        // 2(P·u - d)u. In the example the corner (1000, 2000) has signed distance 312.5 and maps
        // to (500, 1625).
        mMirror.setValues(new float[]{
                1 - 2 * ux * ux, -2 * ux * uy, 2 * d * ux,
                -2 * ux * uy, 1 - 2 * uy * uy, 2 * d * uy,
                0, 0, 1});
        canvas.save();
        canvas.clipPath(mFlap);
        // The matrix is applied after clipPath, so the clip stays in screen coordinates while the
        // bitmap is mirrored.
        canvas.concat(mMirror);
        canvas.drawBitmap(folding, 0, 0, null);
        // drawColor fills only the clipped area, so only the back of the flap is tinted.
        canvas.drawColor(BACK_WASH);
        canvas.restore();

        // 折线阴影
        if (mFoldLineCount == 4) {
            canvas.drawLine(mFoldLine[0], mFoldLine[1], mFoldLine[2], mFoldLine[3], mFoldPaint);
        }
    }

    /**
     * The first point starts both paths. Each flap point is the same point moved twice its
     * distance across the fold, so points on the fold (side 0) are shared by both paths.
     */
    private void addPoint(float x, float y, float side, float ux, float uy) {
        if (mPointCount++ == 0) {
            mFoldedPart.moveTo(x, y);
            mFlap.moveTo(x - 2 * side * ux, y - 2 * side * uy);
        } else {
            mFoldedPart.lineTo(x, y);
            mFlap.lineTo(x - 2 * side * ux, y - 2 * side * uy);
        }
    }
}
