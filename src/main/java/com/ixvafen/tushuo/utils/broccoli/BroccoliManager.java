/*
 * Keeps one static set of target views. For each view it stores a cover drawable and a layout
 * listener, all in parallel lists matched by index.
 */
package com.ixvafen.tushuo.utils.broccoli;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grey placeholders over views while their data loads: initAction picks the views, show covers
 * them (ovals over images, rounded bars over the rest), staticClear uncovers them.
 */
public class BroccoliManager {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E0E0E0");
    private static final List<View> views = new ArrayList<>();
    private static final List<Drawable> covers = new ArrayList<>();
    private static final List<View.OnLayoutChangeListener> listeners = new ArrayList<>();

    public static void initAction(View... targets) {
        // Starting a new set first removes any covers still shown from the previous set.
        staticClear();
        for (View view : targets) {
            views.add(view);
        }
    }

    public static void show() {
        for (View view : views) {
            final Drawable cover = view instanceof ImageView
                    ? DrawableUtils.createOvalDrawable(PLACEHOLDER_COLOR)
                    : DrawableUtils.createRectangleDrawable(PLACEHOLDER_COLOR, 8 * view.getResources().getDisplayMetrics().density);
            // A view that is not yet laid out has size 0, so the listener below resizes the cover
            // whenever the layout changes.
            cover.setBounds(0, 0, view.getWidth(), view.getHeight());
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    cover.setBounds(0, 0, right - left, bottom - top);
                }
            };
            view.addOnLayoutChangeListener(listener);
            // The overlay draws above the view's content without changing its layout.
            view.getOverlay().add(cover);
            covers.add(cover);
            listeners.add(listener);
        }
    }

    public static void staticClear() {
        // covers, views and listeners are matched by index, so the i-th cover and listener are
        // removed from the i-th view.
        for (int i = 0; i < covers.size(); i++) {
            View view = views.get(i);
            view.getOverlay().remove(covers.get(i));
            view.removeOnLayoutChangeListener(listeners.get(i));
        }
        covers.clear();
        listeners.clear();
        // The views are cleared too, so show after staticClear covers nothing until initAction
        // runs again.
        views.clear();
    }
}
