package com.dalvavan.event;

/**
 * Switches the global search to the tab at tabIndex.
 */
public class GlobalSearchTabChangeEvent {
    int tabIndex;

    public GlobalSearchTabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
