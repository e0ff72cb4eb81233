package com.dalvavan.utils;

import android.content.Context;

/**
 * 全局 SharedPreferences 读写：与 com.tm.trialnet 的 PreferenceUtils 相同（同一个文件 Const.KEY_PREFERENCE），
 * 另外加上 long 的读写。
 */
public class PreferenceUtils extends com.tm.trialnet.utils.PreferenceUtils {

    public static long getPrefLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setPrefLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
