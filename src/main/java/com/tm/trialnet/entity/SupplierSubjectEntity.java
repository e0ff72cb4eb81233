/*
 * Reply for a paged list of subjects: data holds a total count and a list of rows, and each row
 * describes one subject with its member, contact, disease, status and linked projects. Nothing
 * here assigns the fields, so any key the reply lacks reads as null for objects and 0 for ints.
 * Every field is read through a getter only.
 */
package com.tm.trialnet.entity;

import android.content.Context;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SupplierSubjectEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Taken as given and never compared with the size of list, which may itself be null when
         * the reply lacks it.
         */
        int total;
        ArrayList<List> list;

        public int getTotal() {
            return total;
        }

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Because this class is named List, the bare name List inside DataEntity means this class,
         * and java.util.List must be written in full.
         */
        public static class List {
            String age;
            int approveStatus;
            int commentNum;
            String disease;
            String memberName;
            String mobile;
            ArrayList<Project> projectList;
            /**
             * statusCode and statusCodeName are two separate strings, and nothing here keeps them
             * in step.
             */
            String statusCode;
            String statusCodeName;
            String subjectName;
            String targetSpot;
            String updateTime;
            String subjectId;

            public String getAge() {
                return age;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getDisease() {
                return disease;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMobile() {
                return mobile;
            }

            public ArrayList<Project> getProjectList() {
                return projectList;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusCodeName() {
                return statusCodeName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getTargetSpot() {
                return targetSpot;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public static class Project {
                String projectName;

                /**
                 * The context is not used; this returns projectName as it came.
                 */
                public String getProjectName(Context context) {
                    return projectName;
                }
            }
        }
    }
}
