package com.ixvafen.tushuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Test support: the server stand-in on the port the app's server_url setting names (started once
 * per JVM), a fresh logged-in user, and waiting for the app's asynchronous calls.
 */
public final class TestServer {
    /** Robolectric's sandboxes each load this class anew; a system property is one for the JVM. */
    public static synchronized void start() {
        if (System.getProperty("standin.started") != null) return;
        ApiServer.start(8080);
        System.setProperty("standin.started", "8080");
    }

    /** Signs a new user up on the stand-in and stores it as the app's login does. */
    public static LoginBean login() {
        start();
        Map<String, Object> map = new HashMap<>();
        map.put("username", "u" + System.nanoTime());
        map.put("password", "123456");
        LoginBean[] user = new LoginBean[1];
        HttpUtils.sign_up(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                user[0] = bean;
            }
        }, JiamiUtil.jiami(map));
        await(() -> user[0] != null);
        BaseApp.getmUtil().setUserInfo(user[0]);
        BaseApp.getmUtil().setUserId(user[0].id);
        return user[0];
    }

    /** The logged-in user as the stand-in holds it now (user_info). */
    public static LoginBean userInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", BaseApp.getmUtil().getUserId());
        LoginBean[] info = new LoginBean[1];
        HttpUtils.user_info(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                info[0] = bean;
            }
        }, JiamiUtil.jiami(map));
        await(() -> info[0] != null);
        return info[0];
    }

    public static int coins() {
        return Integer.parseInt(userInfo().book_price);
    }

    /** Today's daily sign-in for the logged-in user, which adds coins. */
    public static void signIn() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", BaseApp.getmUtil().getUserId());
        boolean[] signed = new boolean[1];
        HttpUtils.sign_dao(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object data) {
                signed[0] = true;
            }
        }, JiamiUtil.jiami(map));
        await(() -> signed[0]);
    }

    /** Runs the main looper until done holds (30 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the view; the looper pass lets the bindings' debounced clicks take the next one. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await(() -> true);
    }
}
