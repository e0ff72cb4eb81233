package com.dalvavan.listener;

/**
 * Receives the identity feedback text the user submitted.
 */
public interface IdentityEditListener {
    void onSubmit(String content);
}
