/*
 * Turns JSON text into objects or typed lists through one shared Gson instance.
 */
package com.obtenia.povertyreliefjob.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The parameterized List type tells Gson the element class, so elements come back as cls
     * rather than generic maps.
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return parseObject(json, cls);
    }
}
