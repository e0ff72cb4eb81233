package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class BrowseHistoryEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String coverUrl;
            String openCourseName;
            String resourcesTotalCount;
            String videoCount;
            String videoDuration;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getOpenCourseName() {
                return openCourseName;
            }

            public String getResourcesTotalCount() {
                return resourcesTotalCount;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public String getVideoDuration() {
                return videoDuration;
            }
        }
    }
}
