/*
 * Thin wrapper that asks DialogUtils to show the dialog for this id and listener.
 */
package com.dalvavan.utils;

import android.content.Context;

import com.dalvavan.listener.OnZmConfirmListener;

/**
 * 智盟（CRC 绑定）提示
 */
public class ZmUtils {

    /**
     * id 不为空时弹出填写 CRC 姓名的确认框，为空时只作提示
     */
    public static void showZmAlert(Context context, String id, OnZmConfirmListener listener) {
        DialogUtils.create(context).showZmAlert(id, listener);
    }
}
