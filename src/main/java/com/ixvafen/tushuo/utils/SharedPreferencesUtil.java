/*
 * Reads and writes the app's private preference file named tushuo. Plain values are stored
 * directly, and the user and reader-setting objects are stored as Gson JSON strings.
 */
package com.ixvafen.tushuo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.beans.ReadSetingBean;

/**
 * The stored settings behind BaseApp.getmUtil(): the logged-in user, the contact values, the
 * reader's settings and free chapter count.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("tushuo", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // An empty string, not null, means no user id has been saved.
        return sp.getString("user_id", "");
    }

    public void setUserId(String userId) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putString("user_id", userId).apply();
    }

    public LoginBean getUserinfo() {
        // Returns null when nothing is stored, since Gson parses a null string to null.
        return gson.fromJson(sp.getString("user_info", null), LoginBean.class);
    }

    public void setUserInfo(LoginBean loginBean) {
        // A null user is written as a null string, which removes the key, so later reads return
        // null.
        sp.edit().putString("user_info", loginBean == null ? null : gson.toJson(loginBean)).apply();
    }

    public String getQq() {
        return sp.getString("qq", "");
    }

    public void setQq(String qq) {
        sp.edit().putString("qq", qq).apply();
    }

    public String getWx() {
        return sp.getString("wx", "");
    }

    public void setWx(String wx) {
        sp.edit().putString("wx", wx).apply();
    }

    public int getFreePageSize() {
        // Defaults to 0 when never set.
        return sp.getInt("free_page_size", 0);
    }

    public void setFreePageSize(int size) {
        sp.edit().putInt("free_page_size", size).apply();
    }

    public boolean getGuide() {
        // Defaults to true, so the guide counts as pending until setGuide(false) is stored.
        return sp.getBoolean("guide", true);
    }

    public void setGuide(boolean guide) {
        sp.edit().putBoolean("guide", guide).apply();
    }

    public ReadSetingBean getSetting() {
        return gson.fromJson(sp.getString("setting", null), ReadSetingBean.class);
    }

    public void setSetting(ReadSetingBean setting) {
        sp.edit().putString("setting", gson.toJson(setting)).apply();
    }
}
