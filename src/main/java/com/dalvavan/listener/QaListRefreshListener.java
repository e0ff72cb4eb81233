package com.dalvavan.listener;

/**
 * Asks the owner of a Q&A list to reload it.
 */
public interface QaListRefreshListener {
    void onRefresh();
}
