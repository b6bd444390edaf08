package com.android.http.util;

import com.google.gson.Gson;

/**
 * One shared Gson for reading and writing the server's JSON.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
