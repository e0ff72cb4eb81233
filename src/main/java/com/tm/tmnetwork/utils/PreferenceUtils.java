package com.tm.tmnetwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tm.tmnetwork.Const;

/**
 * 全局 SharedPreferences（Const.KEY_PREFERENCE），与 App 的 PreferenceUtils 共用同一个文件。
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(Const.KEY_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
