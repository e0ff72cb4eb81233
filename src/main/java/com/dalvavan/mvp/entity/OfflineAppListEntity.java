/*
 * Models a list of offline apps, each with a name, id, version, status, download mode and a
 * deleted marker, reached through data and then list; all values are read-only.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class OfflineAppListEntity extends BaseErrorEntity {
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
            String appName;
            String id;
            String appVersion;
            /**
             * An int marker, not a boolean; its values are not defined here and it is 0 when never
             * filled.
             */
            int isDeleted;
            /**
             * appStatus and downloadMode are free text, so callers compare strings.
             */
            String appStatus;
            String downloadMode;

            public String getAppName() {
                return appName;
            }

            public String getId() {
                return id;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public String getDownloadMode() {
                return downloadMode;
            }
        }
    }
}
