package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String latestProject;
            String statusDesc;
            String subjectId;
            String valueModelMap;

            public String getLatestProject() {
                return latestProject;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public String getValueModelMap() {
                return valueModelMap;
            }
        }
    }
}
