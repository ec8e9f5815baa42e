package com.ixvafen.tushuo;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.database.AppDatabase;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): BaseApp, plus two resets before each test, since
 * Robolectric gives each test a new app but keeps static fields. ButterKnife's click debouncing is
 * re-armed (the message that re-arms it is posted to the main looper, and the looper reset between
 * tests drops it, so the next test's first click would be lost), and the database singleton, which
 * belongs to the previous test's app and files, is forgotten.
 */
public class TestApp extends BaseApp implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field database = AppDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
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
