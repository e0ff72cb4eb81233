package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectMatchDetailEntity extends BaseErrorEntity {
    public static class DataEntity {
        String matchDetailDesc;
        String projectId;

        public String getMatchDetailDesc() {
            return matchDetailDesc;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}
