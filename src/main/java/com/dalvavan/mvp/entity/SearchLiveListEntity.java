package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SearchLiveListEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class Row {
            String coverFileUrl;
            int liveStatus;
            long startTime;
            String subject;
            String viewCount;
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
