package com.dalvavan.listener;

/**
 * Receives the account picked from a list of accounts: its id and mobile number.
 */
public interface OnAccountSelectListener {
    void onAccountSelect(String accountId, String mobile);
}
