/*
 * Pairs a project id with a project name. Both start null and are set and read only through the
 * four accessors.
 */
package com.dalvavan.mvp.entity;

public class ProjectMsgSendEntity {
    String projectId;
    String projectName;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
