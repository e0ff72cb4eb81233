package com.dalvavan.event;

/**
 * Asks to open the file upload screen for a project.
 */
public class ToUploadFileEvent {
    String projectId;

    public ToUploadFileEvent(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
