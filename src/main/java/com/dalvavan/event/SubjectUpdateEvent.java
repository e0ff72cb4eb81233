package com.dalvavan.event;

/**
 * Posted after a subject changed, with its id.
 */
public class SubjectUpdateEvent {
    String subjectId;

    public SubjectUpdateEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
