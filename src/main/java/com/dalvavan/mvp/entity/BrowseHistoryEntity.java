/*
 * Response model declaring no data field. It only defines DataEntity.List, an entry with a cover
 * url, course name, resource count, video count and a video duration.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class BrowseHistoryEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String coverUrl;
            String openCourseName;
            int resourcesTotalCount;
            int videoCount;
            /**
             * Duration is held as a string, so it is not parsed or computed from numbers in this
             * class.
             */
            String videoDuration;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getOpenCourseName() {
                return openCourseName;
            }

            public int getResourcesTotalCount() {
                return resourcesTotalCount;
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
