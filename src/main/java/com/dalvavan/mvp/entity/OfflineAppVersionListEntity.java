/*
 * Models a list of app versions, each pairing a version string with a long update time and a zip
 * path, reached through data and then list.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class OfflineAppVersionListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        public static class List {
            String appVersion;
            long updateTime;
            /**
             * A path string; nothing here checks that it is set.
             */
            String zipPath;

            public String getAppVersion() {
                return appVersion;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getZipPath() {
                return zipPath;
            }
        }
    }
}
