/*
 * Models a pioneer list: a total count plus a list of entries, each with a name, company, mobile,
 * a recommendation count and an update time.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MyPioneerListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Stored apart from list, so it need not match list.size(); it is 0 when never filled.
         */
        int total;
        ArrayList<List> list;

        public int getTotal() {
            return total;
        }

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Named List, which shadows java.util.List in this file.
         */
        public static class List {
            String companyName;
            String mobile;
            /**
             * A count held as a String, so callers parse it before any arithmetic.
             */
            String recommendSubjectCount;
            long updateTime;
            String userName;
            String id;

            public String getCompanyName() {
                return companyName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRecommendSubjectCount() {
                return recommendSubjectCount;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
