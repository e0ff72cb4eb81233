/*
 * Holds one pioneer's profile under data: id, user name, group id, company, a sign status code, a
 * pioneer count and a first login time.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PioneerOneEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        /**
         * An int status code whose values are not defined here; it is 0 when never filled.
         */
        int signStatus;
        String userName;
        String groupId;
        String companyName;
        int pioneerCount;
        /**
         * Kept as a String, not a number, so time arithmetic needs parsing first.
         */
        String firstLoginAppTime;

        public String getId() {
            return id;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getPioneerCount() {
            return pioneerCount;
        }

        public String getFirstLoginAppTime() {
            return firstLoginAppTime;
        }
    }
}
