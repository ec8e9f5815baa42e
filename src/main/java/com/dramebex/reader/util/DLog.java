/*
 * Forwards debug messages to Android's Log.d with the given tag.
 */
package com.dramebex.reader.util;

import android.util.Log;

/**
 * 阅读器的调试日志
 */
public class DLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
