/*
 * Reads and writes account, tenant and H5 address values in the app's preferences through
 * PreferenceUtils. Each call uses the TmsLibraryApp instance as context and the keys from Const.
 * Each getter passes an empty string as the default.
 */
package com.tm.tmnetwork.utils;

import com.tm.tmnetwork.Const;
import com.tm.tmnetwork.app.TmsLibraryApp;

public class NetWorkAppUtils {

    /**
     * 获取H5地址配置
     */
    public static String getUrlConfig() {
        return PreferenceUtils.getPrefString(TmsLibraryApp.getInstances(), Const.KEY_URL_CONFIG, "");
    }

    /**
     * 获取账号ID
     */
    public static String getAccountId() {
        return PreferenceUtils.getPrefString(TmsLibraryApp.getInstances(), Const.KEY_ACCOUNT_ID, "");
    }

    /**
     * 获取租户ID
     */
    public static String getTenantId() {
        return PreferenceUtils.getPrefString(TmsLibraryApp.getInstances(), Const.KEY_TENANT_ID, "");
    }

    /**
     * 设置租户ID
     */
    public static void setTenantId(String keyTenantId) {
        PreferenceUtils.setPrefString(TmsLibraryApp.getInstances(), Const.KEY_TENANT_ID, keyTenantId);
    }

}
