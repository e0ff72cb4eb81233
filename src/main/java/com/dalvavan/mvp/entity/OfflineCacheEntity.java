package com.dalvavan.mvp.entity;

public class OfflineCacheEntity {
    public static class DataEntity {
        String appVersion;

        public String getAppVersion() {
            return appVersion;
        }
    }
}
