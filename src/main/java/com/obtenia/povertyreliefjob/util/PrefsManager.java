/*
 * Reads and writes the private "app_prefs" file: Booleans and Integers are stored natively, every
 * other value as a string, and string lists as JSON arrays that are parsed back through JsonUtil.
 */
package com.obtenia.povertyreliefjob.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obtenia.povertyreliefjob.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences. get returns the stored value as the type of its default.
 */
public class PrefsManager {
    private final SharedPreferences prefs;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper around the same named file, so callers share the stored
     * values but not this object.
     */
    public static PrefsManager getInstance() {
        return new PrefsManager(App.getInstance());
    }

    /**
     * Only Boolean and Integer keep their type: a Long 5 is stored as the string "5", and a null
     * value stores a null string. apply commits to memory at once and writes to disk in the
     * background.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * If the key was stored with a different type than def's, SharedPreferences throws
     * ClassCastException rather than returning def.
     */
    public Object get(String key, Object def) {
        if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        }
        return prefs.getString(key, def == null ? null : String.valueOf(def));
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * A missing key gives an empty list, not null.
     */
    public List<String> getList(String key) {
        String json = prefs.getString(key, null);
        List<String> list = json == null ? null : JsonUtil.parseList(json, String.class);
        return list == null ? new ArrayList<String>() : list;
    }
}
