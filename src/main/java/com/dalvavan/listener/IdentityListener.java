package com.dalvavan.listener;

/**
 * Receives the professional identity the user picked: its display text and its id.
 */
public interface IdentityListener {
    void onIdentitySelected(String identity, String id);
}
