// Stand-in for Taobao ACCS (the channel under Umeng push): init only keeps the config; no connection is made.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {

    private static AccsClientConfig sConfig;

    private ACCSClient() {
    }

    public static void init(Context context, AccsClientConfig config) {
        sConfig = config;
    }
}
