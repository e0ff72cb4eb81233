package com.dalvavan.event;

/**
 * Posted when the user left a chat group, with the group id.
 */
public class ExitChatEvent {
    String groupId;

    public ExitChatEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
