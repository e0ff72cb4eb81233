package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class OfflineAppVersionListEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String appVersion;
            String updateTime;
            String zipPath;

            public String getAppVersion() {
                return appVersion;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getZipPath() {
                return zipPath;
            }
        }
    }
}
