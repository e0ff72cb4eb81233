package com.tm.tmnetwork.utils;

/**
 * 全局 SharedPreferences（Const.KEY_PREFERENCE）：与 com.tm.trialnet.utils.PreferenceUtils 相同，共用同一个文件。
 */
public class PreferenceUtils extends com.tm.trialnet.utils.PreferenceUtils {
}
