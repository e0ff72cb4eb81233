/*
 * Reads one query parameter from a URL string. It returns "" when the URL is empty, the key is
 * absent, or the URI is opaque (such as "mailto:x"), where getQueryParameter throws.
 */
package com.dalvavan.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    /**
     * 取链接里的参数值，没有或解析不了时返回 ""
     */
    public static String getQuery(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String value = Uri.parse(url).getQueryParameter(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
