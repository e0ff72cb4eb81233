/*
 * Immutable event carrying only a name string, fixed at construction and read back through
 * getEventName.
 */
package com.hyphenate.easeui.event;

/**
 * 扩展菜单点击（project / enroll）
 */
public class HuanXinExtendEvent {

    private String eventName;

    public HuanXinExtendEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
