/*
 * Models a paged subject list in which data holds a total and a list of entries. Each entry
 * combines a subject's status, ids, submit time, comment count and approval status with a dynamic
 * map of form values and a LatestProject block.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class SubjectListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Sent separately from list, so it can exceed list.size() when only one page is returned.
         */
        int total;
        ArrayList<List> list;

        public int getTotal() {
            return total;
        }

        public ArrayList<List> getList() {
            return list;
        }

        public static class List {
            LatestProject latestProject;
            String statusDesc;
            String subjectId;
            /**
             * A two-level map from an outer key to inner key/value pairs; the inner values are
             * plain Object, so callers must check and cast each one, and a missing outer key gives
             * null from get.
             */
            HashMap<String, HashMap<String, Object>> valueModelMap;
            String approveId;
            String subjectStateCode;
            String submitTime;
            String projectName;
            /**
             * Both counts are primitive ints, so an unset value reads as 0, not null.
             */
            int commentNum;
            int approveStatus;

            public LatestProject getLatestProject() {
                return latestProject;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public HashMap<String, HashMap<String, Object>> getValueModelMap() {
                return valueModelMap;
            }

            public String getApproveId() {
                return approveId;
            }

            public String getSubjectStateCode() {
                return subjectStateCode;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            /**
             * Carries the linked project's name, institution, id and a ProjectMatchEntity;
             * projectName also appears on the entry itself, and nothing here keeps the two fields
             * in step.
             */
            public static class LatestProject {
                String projectName;
                String institutionName;
                ProjectMatchEntity projectMatch;
                String projectId;

                public String getProjectName() {
                    return projectName;
                }

                public String getInstitutionName() {
                    return institutionName;
                }

                public ProjectMatchEntity getProjectMatch() {
                    return projectMatch;
                }

                public String getProjectId() {
                    return projectId;
                }
            }
        }
    }
}
