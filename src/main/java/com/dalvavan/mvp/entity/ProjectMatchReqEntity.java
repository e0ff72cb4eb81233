/*
 * Wraps a single ProjectMatchEntity as the data of a response, adding it to what BaseErrorEntity
 * provides.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ProjectMatchReqEntity extends BaseErrorEntity {
    ProjectMatchEntity data;

    public ProjectMatchEntity getData() {
        return data;
    }

    public void setData(ProjectMatchEntity data) {
        this.data = data;
    }
}
