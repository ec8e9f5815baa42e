/*
 * Logs at info level and shows short toasts. The four show variants produce identical toasts.
 */
package com.ixvafen.tushuo.utils;

import android.util.Log;
import android.widget.Toast;

import com.ixvafen.tushuo.base.BaseApp;

/**
 * Log output and the short messages shown to the user.
 */
public class ToolsUtils {

    public static void print(String tag, String msg) {
        // String.valueOf logs a null message, such as a missing exception message, as the text
        // null.
        Log.i(tag, String.valueOf(msg));
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        show(msg);
    }

    public static void showInfo(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        // The application context lets any code show a toast without an Activity.
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
