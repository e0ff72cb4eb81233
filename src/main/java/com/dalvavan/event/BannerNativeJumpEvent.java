package com.dalvavan.event;

/**
 * Asks the main screen to open a native page named by a banner link.
 */
public class BannerNativeJumpEvent {
    String page;

    public BannerNativeJumpEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
