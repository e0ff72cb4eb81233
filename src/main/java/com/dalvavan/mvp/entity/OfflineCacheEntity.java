/*
 * Defines a DataEntity record of app name, version and update time, built through setters; the
 * outer class has no fields.
 */
package com.dalvavan.mvp.entity;

public class OfflineCacheEntity {
    public static class DataEntity {
        String appVersion;
        String appName;
        long updateTime;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        /**
         * No getter exists for updateTime, so this class writes it but never reads it.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getAppName() {
            return appName;
        }
    }
}
