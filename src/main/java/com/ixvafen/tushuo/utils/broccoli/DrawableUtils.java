/*
 * Static factories that build Android GradientDrawable shapes: rectangles with a corner radius, or
 * ovals. Each shape is filled with either one solid color or a color array, which setColors turns
 * into a gradient. Every call returns a new drawable, so a caller can change the result without
 * affecting other callers.
 */
package com.ixvafen.tushuo.utils.broccoli;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public class DrawableUtils {

    /**
     * Throws so the class stays a holder of static methods, even if the constructor is reached by
     * reflection.
     */
    private DrawableUtils() {
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    public static GradientDrawable createRectangleDrawable(@ColorInt int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createRectangleDrawable(@ColorInt int[] colors, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColors(colors);
        return drawable;
    }

    public static GradientDrawable createOvalDrawable(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createOvalDrawable(@ColorInt int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColors(colors);
        return drawable;
    }
}
