/*
 * Immutable event bundling an event name with a project's id, name and cover, all fixed by the
 * constructor and read only through getters. The constructor order is eventName, projectId,
 * projectName, projectCover. All four are Strings, so the compiler will not catch swapped
 * arguments.
 */
package com.hyphenate.easeui.event;

/**
 * 发送项目报名邀请
 */
public class HuanXinEnrollEvent {

    private String eventName;

    private String projectId;

    private String projectName;

    private String projectCover;

    public HuanXinEnrollEvent(String eventName, String projectId, String projectName, String projectCover) {
        this.eventName = eventName;
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectCover = projectCover;
    }

    public String getEventName() {
        return eventName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectCover() {
        return projectCover;
    }
}
