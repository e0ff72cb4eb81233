/*
 * Short toasts that can be requested from any thread. Empty text is dropped. Otherwise the toast
 * is shown directly on the main thread or posted there through one shared main-looper Handler.
 * Each toast uses the Application instance and is reported to VdsAgent.
 */
package com.dalvavan.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvavan.app.Application;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 短提示。showShortSafe 可在任何线程调用，提示总在主线程弹出；空文字不提示。
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortSafe(final int resId) {
        // The resource is resolved through the Application instance, so no activity is needed.
        showShortSafe(Application.getInstances().getString(resId));
    }

    public static void showShortSafe(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts need a looper thread, so calls from background threads are posted to the main
        // looper instead of failing there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(CharSequence text) {
        Toast toast = Toast.makeText(Application.getInstances(), text, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
