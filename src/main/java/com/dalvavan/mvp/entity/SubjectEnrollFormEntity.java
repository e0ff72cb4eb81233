/*
 * Wraps a response whose data carries one form id string, read through getData().getFormId().
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectEnrollFormEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String formId;

        public String getFormId() {
            return formId;
        }
    }
}
