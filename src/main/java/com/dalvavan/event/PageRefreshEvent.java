package com.dalvavan.event;

/**
 * Asks the mine page to reload the account info.
 */
public class PageRefreshEvent {
}
