// Stand-in for the Umeng OPPO push channel: register does nothing, no OPPO push service exists here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
