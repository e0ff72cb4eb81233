package com.dalvavan.listener;

import android.app.Dialog;

/**
 * Confirm in the ZM input dialog: the entered value and the dialog, which the receiver dismisses.
 * onCancel is called when the dialog is closed in information mode; screens that never open it
 * that way need not override it.
 */
public interface OnZmConfirmListener {
    void onConFirm(String value, Dialog dialog);

    default void onCancel() {
    }
}
