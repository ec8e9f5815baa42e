package com.ixvafen.tushuo;

import com.ixvafen.tushuo.base.BaseApp;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): BaseApp, plus re-arming ButterKnife's click
 * debouncing before each test. The message that re-arms it is posted to the main looper, and
 * Robolectric's looper reset between tests drops it, so the next test's first click would be lost.
 */
public class TestApp extends BaseApp implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
