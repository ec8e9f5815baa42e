/*
 * Serializes objects to JSON through one shared Gson that writes <, >, & and = unescaped.
 */
package com.ixvafen.tushuo.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static String serialize(Object object) {
        return gson.toJson(object);
    }
}
