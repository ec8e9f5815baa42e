package com.ixvafen.tushuo.utils;

import com.ixvafen.tushuo.network.HttpUtils;

import java.util.Map;

/**
 * Encrypts a request's parameters into the data field every call sends.
 */
public class JiamiUtil {

    public static String jiami(Map<String, Object> map) {
        return HttpUtils.jiami(map);
    }
}
