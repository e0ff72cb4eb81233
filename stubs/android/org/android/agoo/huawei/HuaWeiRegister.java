// Stand-in for the Umeng Huawei push channel: register does nothing, no Huawei push service exists here.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
