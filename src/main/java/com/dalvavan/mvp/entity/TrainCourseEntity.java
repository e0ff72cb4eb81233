package com.dalvavan.mvp.entity;

public class TrainCourseEntity {
    public static class DataEntity {
        public static class List {
            String courseName;
            String coverUrl;
            String resourcesTotalCount;
            String validBeginDate;
            String validEndDate;
            String videoCount;
            String videoDuration;

            public String getCourseName() {
                return courseName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getResourcesTotalCount() {
                return resourcesTotalCount;
            }

            public String getValidBeginDate() {
                return validBeginDate;
            }

            public String getValidEndDate() {
                return validEndDate;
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
