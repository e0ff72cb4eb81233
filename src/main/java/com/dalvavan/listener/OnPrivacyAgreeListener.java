package com.dalvavan.listener;

/**
 * Called when the user accepts the privacy policy.
 */
public interface OnPrivacyAgreeListener {
    void onAgree();
}
