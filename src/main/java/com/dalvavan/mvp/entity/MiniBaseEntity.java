/*
 * Holds a single event string, which MiniFileUploadEntity inherits.
 */
package com.dalvavan.mvp.entity;

public class MiniBaseEntity {
    String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
