/*
 * Immutable event carrying only a group id, fixed at construction.
 */
package com.hyphenate.easeui.event;

/**
 * 多选完成，标注选中的文件
 */
public class HuanXinMultiSelectEvent {

    private String groupId;

    public HuanXinMultiSelectEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
