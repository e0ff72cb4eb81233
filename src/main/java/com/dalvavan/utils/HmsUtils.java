/*
 * Fetches the device's HMS push token on a new background thread and, when one is returned,
 * registers it with the EMClient chat SDK.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;

public class HmsUtils {
    private static String TAG = "HmsUtils";

    public static void getToken(final Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    // Only whether a token arrived is logged, never the token itself.
                    Log.e(TAG, "get token, token received:" + !TextUtils.isEmpty(token));
                    if(!TextUtils.isEmpty(token)) {
                        EMClient.getInstance().sendHMSPushTokenToServer(token);
                    }
                } catch (ApiException e) {
                    // Failures are only logged. Nothing is retried or reported to the caller.
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }
}
