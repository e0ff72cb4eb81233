/*
 * Immutable event with a group id and a message id, passed in that order and read only through
 * getters.
 */
package com.hyphenate.easeui.event;

/**
 * 本地消息已加载完，向服务端获取更早的漫游消息
 */
public class HuanXinGetHistoryPreEvent {

    private String groupId;

    private String msgId;

    public HuanXinGetHistoryPreEvent(String groupId, String msgId) {
        this.groupId = groupId;
        this.msgId = msgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMsgId() {
        return msgId;
    }
}
