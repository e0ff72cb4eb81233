// Stand-in for the Umeng Xiaomi push channel: register does nothing, no Xiaomi push service exists here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
