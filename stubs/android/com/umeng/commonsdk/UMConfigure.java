// Stand-in for the Umeng common SDK: preInit does nothing; no statistics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
