/*
 * Models a version check response in which data describes an app package by download URL, version
 * name, description, edition date, force-download value and id. update_url sits at the top level
 * beside data.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class VersionCheckEntity extends BaseErrorEntity {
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
        /**
         * A String, not a boolean, so callers compare its text instead of testing it directly.
         */
        String forceDownload;
        String id;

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

        public String getForceDownload() {
            return forceDownload;
        }

        public String getId() {
            return id;
        }
    }
}
