/*
 * Immutable event with project, subject and form ids, in the constructor order projectId,
 * subjectId, formId. All are plain Strings, so the compiler does not check the argument order.
 */
package com.hyphenate.easeui.event;

/**
 * 去报名
 */
public class HuanXinGoEnrollEvent {

    private String projectId;

    private String subjectId;

    private String formId;

    public HuanXinGoEnrollEvent(String projectId, String subjectId, String formId) {
        this.projectId = projectId;
        this.subjectId = subjectId;
        this.formId = formId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getFormId() {
        return formId;
    }
}
