// Stand-in for the tsy social SDK's AuthListener: the answer of a sign-in request.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType platform_type, Map<String, String> map);

    void onError(PlatformType platform_type, String err);

    void onCancel(PlatformType platform_type);
}
