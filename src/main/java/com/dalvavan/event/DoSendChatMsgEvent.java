/*
 * Bundles a ProjectMsgSendEntity and a PatientMsgSendEntity in one mutable holder; the constructor
 * sets both references and each can be swapped independently through its setter, with no null
 * checks anywhere.
 */
package com.dalvavan.event;

import com.dalvavan.mvp.entity.PatientMsgSendEntity;
import com.dalvavan.mvp.entity.ProjectMsgSendEntity;

public class DoSendChatMsgEvent {

    ProjectMsgSendEntity entity;
    PatientMsgSendEntity subjectEntity;

    /**
     * Stores both references exactly as given; either may be null.
     */
    public DoSendChatMsgEvent(ProjectMsgSendEntity entity, PatientMsgSendEntity subjectEntity) {
        this.entity = entity;
        this.subjectEntity = subjectEntity;
    }

    public ProjectMsgSendEntity getEntity() {
        return entity;
    }

    public void setEntity(ProjectMsgSendEntity entity) {
        this.entity = entity;
    }

    public PatientMsgSendEntity getSubjectEntity() {
        return subjectEntity;
    }

    public void setSubjectEntity(PatientMsgSendEntity subjectEntity) {
        this.subjectEntity = subjectEntity;
    }
}
