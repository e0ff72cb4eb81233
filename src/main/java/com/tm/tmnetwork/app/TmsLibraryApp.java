/*
 * Holds a process-wide context and app identity, set by preInit at start-up and read by library
 * code such as the preference lookups in RetrofitManager.
 */
package com.tm.tmnetwork.app;

import android.content.Context;

/**
 * 网络库的全局上下文：宿主 App 启动时调用 preInit（MdmCmnUtils.init）传入
 */
public class TmsLibraryApp {

    private static Context sContext;
    private static String sEnv;
    private static String sApplicationId;
    private static String sVersionName;
    private static int sVersionCode;

    public static void preInit(Context context, String env, String applicationId, String versionName, int versionCode) {
        // Keeps the application context when there is one, so a passed Activity is not held in a
        // static field.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sEnv = env;
        sApplicationId = applicationId;
        sVersionName = versionName;
        sVersionCode = versionCode;
    }

    /**
     * Returns null until preInit has run.
     */
    public static Context getInstances() {
        return sContext;
    }
}
