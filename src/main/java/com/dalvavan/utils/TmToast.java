/*
 * Shows a short centered toast prefixed with a check mark and reports it to the VdsAgent hook.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 操作成功的提示，居中显示。
 */
public class TmToast {

    public static void showSuccess(Context context, String message) {
        // The application context keeps the toast from holding the caller's activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), "✓ " + message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
