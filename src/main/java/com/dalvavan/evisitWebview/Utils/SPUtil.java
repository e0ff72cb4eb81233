/*
 * Opens the "evisit" preferences once from the application Context and keeps them in a static
 * field; later initSP calls do nothing.
 */
package com.dalvavan.evisitWebview.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 访视页的本地存储，页面创建时 initSP
 */
public class SPUtil {

    private static SharedPreferences sp;

    public static void initSP(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences("evisit", Context.MODE_PRIVATE);
        }
    }
}
