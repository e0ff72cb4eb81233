/*
 * Shows the given message as a short toast centered on screen, then passes the shown toast to
 * VdsAgent.showToast.
 */
package com.quavebex.cameralibrary.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtils {
    public static void showToast(Context activity, String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
