package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectDetailEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class ProjectData {
            String institutionName;
            String projectName;

            public String getInstitutionName() {
                return institutionName;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
