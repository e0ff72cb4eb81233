package com.dalvavan.utils;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @description 权限判断：与聊天模块共用 com.hyphenate.easeui.utils.PermissionUtils 的实现（说明弹窗、申请、拒绝后转设置页）。
 */
public class PermissionUtils {

    /**
     * 已授权时立即 allow()；否则先说明再申请，结果为 allow() 或 cancel() 之一。
     */
    public static void checkRequestPermission(Context context, String permission, RxPermissions rxPermissions, OnPermissionResultListener listener) {
        com.hyphenate.easeui.utils.PermissionUtils.checkRequestPermission(context, permission, rxPermissions, listener);
    }

    public interface OnPermissionResultListener extends com.hyphenate.easeui.utils.PermissionUtils.OnPermissionResultListener {
    }
}
