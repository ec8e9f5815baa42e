// Stand-in for the tsy social SDK's WXApi (WeChat's token and user-info calls). Nothing is sent
// anywhere: the stand-in authorization code is exchanged for a token of the fixed stand-in
// account, and that token gives the account's stable user info.
package com.tsy.sdk.social.api;

import java.util.HashMap;
import java.util.Map;

public class WXApi {
    private static final String CODE = "standin-code";
    private static final String ACCESS_TOKEN = "standin-access-token";
    private static final String OPENID = "oStandinWeixinUser0001";

    public interface Callback {
        void onComplete(Map<String, String> map);

        void onError(String e);
    }

    public static void getAccessToken(String appId, String secret, String code, Callback callback) {
        if (!CODE.equals(code)) {
            callback.onError("invalid code");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("access_token", ACCESS_TOKEN);
        map.put("openid", OPENID);
        callback.onComplete(map);
    }

    /** The user is found by the access token; openid is not needed to find it. */
    public static void getUserInfo(String accessToken, String openid, Callback callback) {
        if (!ACCESS_TOKEN.equals(accessToken)) {
            callback.onError("invalid access_token");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", OPENID);
        map.put("nickname", "微信用户");
        map.put("headimgurl", "");
        map.put("sex", "1");
        callback.onComplete(map);
    }
}
