/*
 * Banner indicator that draws a circle with a "current/total" label at the centre of the view.
 * onMeasure records the centre and the page count and sets the label, onPageSelected rewrites the
 * label for the new position, and onDraw skips drawing when there is at most one page and
 * otherwise paints the circle and text with the base class paint. The text is kept in a TextView
 * that is not added to any layout here and only holds the string.
 */
package com.ixvafen.tushuo.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

public class NumberIndicator extends BaseIndicator {
    /**
     * Starting centre, used until onMeasure replaces it.
     */
    private float cx = 200, cy = 200;
    /**
     * Page count cached by onMeasure; onPageSelected reads it, so a label set before any measure
     * pass shows 0 as the total.
     */
    int count;
    TextView textView;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The metrics are just logged; onMeasure puts the centre used in onDraw in the middle
        // of the view.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        float density = dm.density;        // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDPI = dm.densityDpi;    // 屏幕密度DPI（120 / 160 / 240）

        Log.e(" DisplayMetrics", "xdpi=" + dm.xdpi + "; ydpi=" + dm.ydpi);
        Log.e(" DisplayMetrics", "density=" + density + "; densityDPI=" + densityDPI);
        float width = dm.widthPixels;
        float height = dm.heightPixels;
        Log.e(" DisplayMetrics(111)", "screenWidth=" + width + "; screenHeight=" + height);


        textView = new TextView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        cx = getMeasuredWidth() / 2f;
        cy = getMeasuredHeight() / 2f;
        count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Positions are zero-based, so one is added: position 0 of 5 pages reads "1/5".
        textView.setText((config.getCurrentPosition() + 1) + "/" + count);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        textView.setText((position + 1) + "/" + count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.config.getIndicatorSize() <= 1) {
            return;
        }
        // The circle has a fixed radius of 50 pixels, and the text is drawn at that same centre
        // point with the same paint.
        this.config.setGravity(IndicatorConfig.Direction.RIGHT);
        //绘制指示器
        canvas.drawCircle(cx, cy, 50, mPaint);
        canvas.drawText(textView.getText().toString(), cx, cy, mPaint);
    }
}
