// Stand-in for the Heytap/OPPO push SDK: init does nothing, no OPPO push service exists here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
    }
}
