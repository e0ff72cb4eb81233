/*
 * Immutable event carrying the id of the tapped project card, set at construction.
 */
package com.hyphenate.easeui.event;

/**
 * 点击项目卡片
 */
public class HuanXinProjectCardEvent {

    private String projectId;

    public HuanXinProjectCardEvent(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
