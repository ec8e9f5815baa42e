// Stand-in for the keep-alive library's DaemonEnv: starts the app's work service and broadcasts
// (inside the app only) that work should start or stop.
package com.quasavel.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class DaemonEnv {
    private static final String ACTION_START_WORK = "com.quasavel.daemon.START_WORK";
    private static final String ACTION_STOP_WORK = "com.quasavel.daemon.STOP_WORK";

    private DaemonEnv() {
    }

    public static void sendStartWorkBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_START_WORK).setPackage(context.getPackageName()));
    }

    public static void sendStopWorkBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_STOP_WORK).setPackage(context.getPackageName()));
    }

    /** Starts the service; a start the system refuses (e.g. from the background) is skipped. */
    public static void startServiceSafely(Context context, Class<? extends Service> serviceClass) {
        try {
            context.startService(new Intent(context, serviceClass));
        } catch (RuntimeException ignored) {
        }
    }
}
