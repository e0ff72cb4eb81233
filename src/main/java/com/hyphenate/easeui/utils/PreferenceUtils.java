package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 聊天模块的本地存储，与应用的 PreferenceUtils 共用同一个文件（key_preference），聊天页和消息行读到的是
 * 应用写入的值；对象以 Gson JSON 保存，保存 null 即删除
 */
public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "key_preference";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * null removes the stored object.
     */
    public static void setPrefObject(Context context, String key, Object object) {
        if (object == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, new Gson().toJson(object)).apply();
        }
    }

    /**
     * null when nothing is stored or the stored text is not a valid object of that class.
     */
    public static <T> T getPrefObject(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
