/*
 * Holds one pioneer account's id, user name and group id under data; all are read-only strings
 * that are null when never filled.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PioneerAccountInfoEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        String userName;
        String groupId;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
