// Stand-in for the tsy social SDK's SocialApi (WeChat sign-in). No WeChat app or network is used:
// the sign-in is always approved for one fixed stand-in account, answering (on the main thread,
// as after returning from WeChat) with an authorization code that WXApi exchanges.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.social.listener.AuthListener;

import java.util.HashMap;
import java.util.Map;

public class SocialApi {
    private static SocialApi instance;

    private SocialApi() {
    }

    public static SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final PlatformType platformType, final AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "standin-code");
                listener.onComplete(platformType, map);
            }
        });
    }
}
