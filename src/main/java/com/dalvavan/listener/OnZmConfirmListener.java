package com.dalvavan.listener;

import android.app.Dialog;

/**
 * Confirm in the ZM input dialog: the entered value and the dialog, which the receiver dismisses.
 */
public interface OnZmConfirmListener {
    void onConFirm(String value, Dialog dialog);
}
