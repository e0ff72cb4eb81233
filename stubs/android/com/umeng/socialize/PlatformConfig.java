// Stand-in for Umeng Share: keeps the platform keys the app configures (WeChat, DingTalk).
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sWXFileProvider;
    private static String sDingKey;
    private static String sDingFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }

    public static void setDing(String appKey) {
        sDingKey = appKey;
    }

    public static void setDingFileProvider(String authority) {
        sDingFileProvider = authority;
    }

    public static String getWeixinId() {
        return sWeixinId;
    }
}
