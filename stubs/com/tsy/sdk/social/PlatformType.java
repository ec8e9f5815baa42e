// Stand-in for the tsy social SDK's PlatformType: the sign-in platform (WeChat only here).
package com.tsy.sdk.social;

public enum PlatformType {
    WEIXIN
}
