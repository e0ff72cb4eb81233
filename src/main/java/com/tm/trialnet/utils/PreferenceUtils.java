/*
 * Thin static wrappers over one SharedPreferences file for strings, booleans, ints and
 * JSON-encoded objects. Each call goes through the application context, so any Context reaches the
 * same store. Writes use apply, so the in-memory value changes at once and the disk write happens
 * in the background.
 */
package com.tm.trialnet.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tm.tmnetwork.Const;

/**
 * 全局 SharedPreferences 读写。与 com.dalvavan / com.tm.tmnetwork 的 PreferenceUtils 共用同一个文件
 * （Const.KEY_PREFERENCE），所以 "accountId"、"key_all_city" 等键在各个模块之间读到的是同一个值。
 * 对象以 JSON 保存，保存 null 即删除。
 */
public class PreferenceUtils {

    protected static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(Const.KEY_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        // SharedPreferences throws ClassCastException when a key holds a value of another type, so
        // each key should keep a single type.
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setPrefObject(Context context, String key, Object object) {
        if (object == null) {
            getPreferences(context).edit().remove(key).apply();
            return;
        }
        // A non-null object is stored as its JSON string under key, which getPrefObject reads
        // back.
        setPrefString(context, key, new Gson().toJson(object));
    }

    public static <T> T getPrefObject(Context context, String key, Class<T> clazz) {
        // A missing key yields the empty default, so this returns null, just as it does for
        // unparsable JSON; JSON that doesn't match clazz may still parse with fields left unset,
        // since Gson skips unknown keys.
        String json = getPrefString(context, key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
