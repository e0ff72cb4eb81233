package com.dalvavan.listener;

/**
 * Called when the user accepts the community norms.
 */
public interface OnNormsAgreeListener {
    void onAgree();
}
