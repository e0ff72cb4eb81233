/*
 * Gates an action behind one Android runtime permission and reports the result through
 * OnPermissionResultListener. checkRequestPermission calls allow() at once when the permission is
 * already held. For the six permissions it knows, it first shows a non-cancelable explanation
 * dialog and requests the permission only after the user taps the positive button. Any other
 * permission is requested directly through RxPermissions. A denial with no rationale on the dialog
 * path is passed to checkTime, which may open the app's system settings page.
 */
package com.hyphenate.easeui.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.easeui.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Date;

/**
 * @description 权限判断
 */
public class PermissionUtils {

    /**
     * A null context returns before the listener is called, since the context is needed for the
     * permission check, the hint strings and the dialog. rxPermissions must be non-null whenever
     * the permission is not yet granted.
     */
    public static void checkRequestPermission(Context context, String permission, RxPermissions rxPermissions, OnPermissionResultListener listener) {
        if (context == null) return;
        boolean permissionAllow = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (permissionAllow) {
            if (listener != null) {
                listener.allow();
            }
        } else {
            // The hint stays empty for any permission outside the cases below, or when its string
            // resource is empty, and an empty hint selects the direct request path without a
            // dialog.
            String hint = "";
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    hint = context.getString(R.string.hint_permission_device);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    hint = context.getString(R.string.hint_permission_read_write);
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    hint = context.getString(R.string.hint_permission_alert);
                    break;
                case Manifest.permission.CAMERA:
                    hint = context.getString(R.string.hint_permission_camera);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    hint = context.getString(R.string.hint_permission_audio);
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    hint = context.getString(R.string.hint_permission_location);
                    break;
            }
            if (TextUtils.isEmpty(hint)) {
                // Read and write storage are requested as a pair, and the single boolean emitted
                // is true only when both are granted.
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            if (listener != null) {
                                listener.allow();
                            }
                        } else {
                            if (listener != null) {
                                listener.cancel();
                            }
                        }
                    });
                } else {
                    rxPermissions.request(permission).subscribe(granted -> {
                        if (granted) {
                            if (listener != null) {
                                listener.allow();
                            }
                        } else {
                            if (listener != null) {
                                listener.cancel();
                            }
                        }
                    });
                }
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage(hint)
                        .setCancelable(false)
                        .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // The timestamp is taken just before the system request so that
                                // checkTime can measure how fast a denial came back.
                                long time = new Date().getTime();
                                rxPermissions.requestEach(permission).subscribe(permission -> {
                                    if (permission.granted) {
                                        if (listener != null) {
                                            listener.allow();
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        if (listener != null) {
                                            listener.cancel();
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.cancel();
                                        }
                                        // 拒绝后立即返回时跳转到应用设置页
                                        checkTime(time, context);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                if (listener != null) {
                                    listener.cancel();
                                }
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Opens this app's system settings page only when fewer than 500 ms have passed since the
     * request started. For example, a start of 10000 and a current time of 10120 give 120 ms,
     * which opens settings, while 1800 ms does nothing. It runs after cancel(), so the listener is
     * told in both cases.
     */
    private static void checkTime(long time, Context context) {
        long overTime = new Date().getTime() - time;
        Log.i("permission", "间隔:" + overTime + "ms");
        if (overTime < 500) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /**
     * Receives the result of checkRequestPermission: allow() when the permission is already held
     * or is granted, and cancel() on a denial or when the dialog's cancel button is pressed.
     */
    public interface OnPermissionResultListener {

        void allow();

        void cancel();
    }
}
