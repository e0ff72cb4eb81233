package com.dalvavan.listener;

/**
 * Receives the account id of the user whose avatar or name was tapped.
 */
public interface OnUserClickListener {
    void onUserClick(String accountId);
}
