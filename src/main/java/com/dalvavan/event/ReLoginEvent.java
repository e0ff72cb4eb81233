package com.dalvavan.event;

/**
 * Asks the top screen to prompt for a new login, with the reason code (e.g. "405").
 */
public class ReLoginEvent {
    String code;

    public ReLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
