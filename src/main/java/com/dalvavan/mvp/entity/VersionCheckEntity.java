package com.dalvavan.mvp.entity;

public class VersionCheckEntity {
    DataEntity data;
    String update_url;

    public DataEntity getData() {
        return data;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public static class DataEntity {
        String appPackageDownloadUrl;
        String appVersionName;
        String description;
        String devlopmentEditionDate;

        public String getAppPackageDownloadUrl() {
            return appPackageDownloadUrl;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getDescription() {
            return description;
        }

        public String getDevlopmentEditionDate() {
            return devlopmentEditionDate;
        }
    }
}
