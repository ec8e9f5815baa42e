/*
 * Boots the app under Robolectric against a local API server on port 8080 and prints what each
 * screen shows. start resolves the manifest's launcher activity, taps its pager, and builds the
 * activity that the tap started from the recorded intent. It then gives that activity's requests
 * time by sleeping and idling the main looper. show flattens the visible text through collect and
 * saves a PNG of the decor view. The server is stopped in finally even when a step throws.
 */
package com.ixvafen.tushuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvafen.tushuo.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiServer;

/**
 * The start (README): the host's part only. Starts the server stand-in on this machine, boots the
 * manifest's launcher in Robolectric, taps the intro to go on to the screen it opens, and for each
 * screen prints the text it shows and writes a PNG screenshot to target/screens/; last, the contact
 * values the main screen stored from the stand-in's get_qq.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(8080);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Queries MAIN and LAUNCHER intents limited to this package and takes the first match,
            // so the entry screen follows the manifest rather than a fixed class.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity guide = Robolectric.buildActivity(launcher, launch).setup().get();
            show(guide, "guide");
            View pager = guide.findViewById(R.id.viewPage);
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point 50 ms apart form a tap. Robolectric records the
            // activity it starts instead of launching it, and getNextStartedActivity reads that
            // intent back.
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 300, 0));
            Intent next = shadowOf(guide).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Up to 5 seconds in 100 steps: each sleep lets network threads answer, and each idle
            // runs the callbacks they posted to the main thread.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(main, "main");
            System.out.println("   contact stored from get_qq: qq " + BaseApp.getmUtil().getQq() + ", wx " + BaseApp.getmUtil().getWx());
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + text);
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up;
        // a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use, relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped with its whole subtree. Otherwise every non-empty
        // TextView adds " [text]", depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
