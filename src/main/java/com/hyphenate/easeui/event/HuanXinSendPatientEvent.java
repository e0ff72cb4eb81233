/*
 * Immutable event with a subject's id, type and auth range as Strings, in the constructor order
 * subjectId, subjectType, authRange. The values are stored unchecked, so nulls reach receivers as
 * they are.
 */
package com.hyphenate.easeui.event;

/**
 * 点击患者卡片
 */
public class HuanXinSendPatientEvent {

    private String subjectId;

    private String subjectType;

    private String authRange;

    public HuanXinSendPatientEvent(String subjectId, String subjectType, String authRange) {
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.authRange = authRange;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getAuthRange() {
        return authRange;
    }
}
