package com.ixvafen.tushuo.utils;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the status bar over a full-screen layout (the reader), without moving the
 * content when the bar comes and goes.
 */
public class SystemBarUtils {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void showUnStableStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() | LAYOUT_FLAGS) & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideStableStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_FLAGS | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
