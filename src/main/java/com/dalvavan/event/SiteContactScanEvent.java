package com.dalvavan.event;

/**
 * Asks the main screen to scan a site contact code for a site and user.
 */
public class SiteContactScanEvent {
    String siteId;
    String userId;

    public SiteContactScanEvent(String siteId, String userId) {
        this.siteId = siteId;
        this.userId = userId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }
}
