package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TrainCourseEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String courseName;
            String coverUrl;
            int resourcesTotalCount;
            Long validBeginDate;
            Long validEndDate;
            int videoCount;
            String videoDuration;

            public String getCourseName() {
                return courseName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getResourcesTotalCount() {
                return resourcesTotalCount;
            }

            public Long getValidBeginDate() {
                return validBeginDate;
            }

            public Long getValidEndDate() {
                return validEndDate;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public String getVideoDuration() {
                return videoDuration;
            }
        }
    }
}
