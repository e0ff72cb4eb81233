/*
 * Models a paged course list in which data holds a total and a list of courses. Each course has a
 * name, a cover URL, a resource count, a video count, video duration text and a validity window.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TrainCourseEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }
    public static class DataEntity {
        java.util.ArrayList<List> list;
        /**
         * A count reported separately from list and not computed from it.
         */
        int total;

        public java.util.ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
        public static class List {
            String courseName;
            String coverUrl;
            int resourcesTotalCount;
            /**
             * A boxed Long, unlike the int fields, so either date can be null; unboxing a null
             * into a long throws NullPointerException, so check before comparing.
             */
            Long validBeginDate;
            Long validEndDate;
            int videoCount;
            /**
             * The duration is text, not a number.
             */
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
