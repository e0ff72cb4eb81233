package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TaskListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class Row {
            String bizExtMap;
            String assignTime;
            String businessCategory;
            String taskDesc;
            String taskTitle;
            String appId;
            String id;
            String status;
            String tenantId;

            public String getBizExtMap() {
                return bizExtMap;
            }

            public String getAssignTime() {
                return assignTime;
            }

            public String getBusinessCategory() {
                return businessCategory;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getAppId() {
                return appId;
            }

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class BizExitMap {
                String body;
                String projectId;
                String type;
                String content;
                String courseId;
                String employeeCoursePlanId;
                String id;
                String siteId;
                String subjectId;
                String taskExtraType;
                String title;

                public String getBody() {
                    return body;
                }

                public String getProjectId() {
                    return projectId;
                }

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getCourseId() {
                    return courseId;
                }

                public String getEmployeeCoursePlanId() {
                    return employeeCoursePlanId;
                }

                public String getId() {
                    return id;
                }

                public String getSiteId() {
                    return siteId;
                }

                public String getSubjectId() {
                    return subjectId;
                }

                public String getTaskExtraType() {
                    return taskExtraType;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
