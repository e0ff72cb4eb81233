package com.hyphenate.easeui.utils;

/**
 * 聊天模块的本地存储：与 com.tm.trialnet.utils.PreferenceUtils 相同，共用同一个文件（key_preference），聊天页和
 * 消息行读到的是应用写入的值；对象以 Gson JSON 保存，保存 null 即删除
 */
public class PreferenceUtils extends com.tm.trialnet.utils.PreferenceUtils {
}
