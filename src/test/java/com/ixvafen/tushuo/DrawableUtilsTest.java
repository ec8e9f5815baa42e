package com.ixvafen.tushuo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ixvafen.tushuo.utils.broccoli.DrawableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {
    @Test
    public void ovalAndRectangleKeepTheirShapeAndColour() {
        GradientDrawable oval = DrawableUtils.createOvalDrawable(Color.RED);
        assertEquals(GradientDrawable.OVAL, oval.getShape());
        assertEquals(Color.RED, oval.getColor().getDefaultColor());
        GradientDrawable rect = DrawableUtils.createRectangleDrawable(Color.BLUE, 8f);
        assertEquals(GradientDrawable.RECTANGLE, rect.getShape());
        assertEquals(8f, rect.getCornerRadius(), 0f);
    }
}
