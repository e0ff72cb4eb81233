package com.dalvavan.mvp.entity;

public class ProjectMsgListEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String createTime;
            String isRead;
            String projectAliasName;

            public String getCreateTime() {
                return createTime;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getProjectAliasName() {
                return projectAliasName;
            }
        }
    }
}
