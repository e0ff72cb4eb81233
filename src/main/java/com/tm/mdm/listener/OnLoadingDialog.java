/*
 * Callback pair that lets callers show and hide a loading indicator.
 */
package com.tm.mdm.listener;

public interface OnLoadingDialog {
    void show();

    void hide();
}
