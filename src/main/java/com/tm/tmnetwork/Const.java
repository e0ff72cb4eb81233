/*
 * Holds the string keys and the app id shared by the network module. NetWorkAppUtils uses
 * KEY_URL_CONFIG to read the H5 address from preferences, and uses KEY_ACCOUNT_ID and
 * KEY_TENANT_ID to read the account id and to read and write the tenant id.
 */
package com.tm.tmnetwork;

/**
 * All members are static constants, so the class is never instantiated. It serves only as a
 * namespace for these keys.
 */
public class Const {

    /**
     * appid
     */
    public static final String APPID = "trialos";

    /**
     * H5 地址配置
     */
    public static final String KEY_URL_CONFIG = "key_url_config";

    /**
     * H5 路径配置
     */
    public static final String KEY_H5_PATH_CONFIG = "key_h5_path_config";

    /**
     * 环境配置
     */
    public static final String KEY_ENVIRMENT = "key_envirment";

    /**
     * 接口地址配置
     */
    public static final String KEY_API_CONFIG = "key_api_config";

    /**
     * 全局SharedPreferences 键
     */
    public static final String KEY_PREFERENCE = "key_preference";

    /**
     * hostApp加载的H5地址
     */
    public static final String KEY_HOST_CONFIG = "key_host_config";

    /**
     * 账号id
     */
    public static final String KEY_ACCOUNT_ID = "accountId";

    /**
     * 租户id
     */
    public static final String KEY_TENANT_ID = "tenantId";
}
