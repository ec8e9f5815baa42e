/*
 * Walks the app start in one test: the intro screen, then the main screen launched from the
 * intro's intent, its tab switch, the delayed keep-alive service start and exiting with back. The
 * test waits for the contact value stored in BaseApp's util, then uses main-looper idling so
 * fragment changes and delayed work run before each check.
 */
package com.ixvafen.tushuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.TestServer;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.baohuo.MainWorkService;
import com.ixvafen.tushuo.fragment.MyFragment;
import com.ixvafen.tushuo.fragment.ShujiaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J1: the intro opens the main screen, which shows its tabs, stores the contact and starts keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void guideTapOpensMainWithItsTabs() {
        // Only the server is started; no user is logged in for this flow.
        TestServer.start();
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        View pager = guide.findViewById(R.id.viewPage);
        // Down at x=100 and up at x=300 is a 200-pixel horizontal move, which the intro treats as
        // a swipe.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 300, 0));
        assertFalse("a swipe stays in the intro", guide.isFinishing());
        // A 20-pixel move counts as a tap, which finishes the intro and starts the next screen.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 300, 0));
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The contact is fetched asynchronously; an empty qq value means it has not been stored
        // yet.
        TestServer.await(() -> !BaseApp.getmUtil().getQq().isEmpty());
        assertTrue(main.tab0 instanceof ShujiaFragment && main.tab0.isVisible());
        main.findViewById(R.id.ll_wode).performClick();
        // Idling runs the pending fragment transaction so tab visibility can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tab3 instanceof MyFragment && main.tab3.isVisible() && !main.tab0.isVisible());
        // Idling for one second runs delayed main-looper work; the test expects the keep-alive
        // service to be started within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainWorkService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // A null KeyEvent is enough for onKeyDown; the clock is not advanced between the two
        // presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue("a second back within 2 s exits", main.isFinishing());
    }
}
