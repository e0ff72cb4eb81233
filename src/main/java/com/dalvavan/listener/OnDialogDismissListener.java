package com.dalvavan.listener;

/**
 * Called when a dialog has been dismissed.
 */
public interface OnDialogDismissListener {
    void onDismiss();
}
