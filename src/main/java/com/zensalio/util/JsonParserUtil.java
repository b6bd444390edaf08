package com.zensalio.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

/**
 * Turns the server's JSON replies into the model classes.
 */
public class JsonParserUtil {

    private static final Gson GSON = new Gson();

    /**
     * Reads json as type; malformed JSON throws JsonParseException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Like fromJson, but gives null for empty or malformed text, so callers can test the result.
     */
    public static <T> T parse(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A reply that carries a list of words (the completions of a search text).
     */
    public static StringList parseStringList(String json) {
        return parse(json, StringList.class);
    }

    public static class StringList {
        public ArrayList<String> _stringlistdata;
    }
}
