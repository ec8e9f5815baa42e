package com.ixvafen.tushuo.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.tushuo.utils.SharedPreferencesUtil;

/**
 * The Application: holds the app context and the stored-settings helper.
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static SharedPreferencesUtil mUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUtil = new SharedPreferencesUtil(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static SharedPreferencesUtil getmUtil() {
        return mUtil;
    }

    /**
     * Log out: forgets the stored user.
     */
    public static void cleanInfo() {
        mUtil.setUserId("");
        mUtil.setUserInfo(null);
    }
}
