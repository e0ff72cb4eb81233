/*
 * Immutable event pairing a group id with the fetched list. The list is typed List<?> and kept as
 * given, so receivers must cast its elements.
 */
package com.hyphenate.easeui.event;

import java.util.List;

/**
 * 漫游消息获取完成
 */
public class HuanXinGetHistoryCompletedEvent {

    private String groupId;

    private List<?> list;

    public HuanXinGetHistoryCompletedEvent(String groupId, List<?> list) {
        this.groupId = groupId;
        this.list = list;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<?> getList() {
        return list;
    }
}
