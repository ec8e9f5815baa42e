// Stand-in for the keep-alive library's IntentWrapper: back on the main screen sends the app's
// task to the background instead of closing it, so its work service keeps running.
package com.quasavel.daemon;

import android.app.Activity;

public final class IntentWrapper {

    private IntentWrapper() {
    }

    public static void onBackPressed(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
