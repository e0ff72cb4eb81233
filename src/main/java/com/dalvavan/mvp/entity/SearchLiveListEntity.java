/*
 * Holds a response whose data is a list of live rows. Each row has a cover, a status, a start
 * time, a subject, a view count and a selection flag.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SearchLiveListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<Row> rows;

        public ArrayList<Row> getRows() {
            return rows;
        }

        public static class Row {
            String coverFileUrl;
            int liveStatus;
            /**
             * startTime is a primitive long that reads 0 when absent, while viewCount stays a
             * String.
             */
            long startTime;
            String subject;
            String viewCount;
            /**
             * select has a getter but no setter, so it stays false unless code in this package or
             * reflection assigns it.
             */
            boolean select;

            public String getCoverFileUrl() {
                return coverFileUrl;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getSubject() {
                return subject;
            }

            public String getViewCount() {
                return viewCount;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
