/*
 * Gathers five string values about a subject: auth range, disease name, subject id, subject name
 * and subject type, each with a getter and a setter. The class does no checks, so any field stays
 * null until it is set.
 */
package com.dalvavan.mvp.entity;

public class PatientMsgSendEntity {
    String authRange;
    String diseaseName;
    String subjectId;
    String subjectName;
    /**
     * subjectType and authRange are free strings; nothing here limits their values.
     */
    String subjectType;

    public void setAuthRange(String authRange) {
        this.authRange = authRange;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getAuthRange() {
        return authRange;
    }
}
