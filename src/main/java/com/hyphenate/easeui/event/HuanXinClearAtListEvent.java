/*
 * Immutable event carrying a single group id, fixed at construction.
 */
package com.hyphenate.easeui.event;

/**
 * 清除群的@记录
 */
public class HuanXinClearAtListEvent {

    private String groupId;

    public HuanXinClearAtListEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
