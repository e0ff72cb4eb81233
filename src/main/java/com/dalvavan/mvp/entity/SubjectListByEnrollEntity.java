package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectListByEnrollEntity extends BaseErrorEntity {
    public static class DataEntity {
        String subjectName;
        String mobile;
        String subjectId;

        public String getSubjectName() {
            return subjectName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }
}
