package com.ixvafen.tushuo.baohuo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The keep-alive work service that MainActivity starts through DaemonEnv: it asks to be restarted
 * when the system stops it, and does no other work.
 */
public class MainWorkService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
