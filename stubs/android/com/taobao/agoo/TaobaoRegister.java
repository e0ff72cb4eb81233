// Stand-in for Taobao agoo (the channel under Umeng push): nothing registers here.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
    }
}
