package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SupplierSubjectEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String age;
            String approveStatus;
            String commentNum;
            String disease;
            String memberName;
            String mobile;
            ArrayList<Project> projectList;
            String statusCode;
            String statusCodeName;
            String subjectName;
            String targetSpot;
            String updateTime;

            public String getAge() {
                return age;
            }

            public String getApproveStatus() {
                return approveStatus;
            }

            public String getCommentNum() {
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

            public static class Project {
            }
        }
    }
}
