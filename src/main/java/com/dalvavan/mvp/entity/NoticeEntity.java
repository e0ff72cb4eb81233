/*
 * Models a list of notices, each with an id, title, site name and a push time, reached through
 * data and then list.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class NoticeEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Named List, so here List means this class and not java.util.List.
         */
        public static class List {
            String id;
            /**
             * A long, 0 when never filled.
             */
            long pushTime;
            String siteName;
            String title;

            public String getId() {
                return id;
            }

            public long getPushTime() {
                return pushTime;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
