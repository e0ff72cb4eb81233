/*
 * Response model whose data is a list of records. Each record links a project id and name to an
 * institution name, a nested ProjectMatchEntity and a creation time.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class EnrollRecorderEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String projectId;
        String projectName;
        String institutionName;
        /**
         * Nested object of another entity type; null when absent.
         */
        ProjectMatchEntity projectMatch;
        /**
         * A long, so 0 when missing rather than null.
         */
        long createTime;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public ProjectMatchEntity getProjectMatch() {
            return projectMatch;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
