/*
 * Holds the result of a video review query: the review status as an int, the video and cover URLs,
 * and the id of the related post, all inside one data object.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class VideoApproveQueryEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Only getters and setters are defined here, and no field is checked or defaulted.
     */
    public static class DataEntity {
        /**
         * videoUrl : https://xxxx/xxxx.mp4@xxxx_xxxx
         * videoCoverUrl : http://xxxx/xxxx.png@xxxx_xxxx
         * postsId : 帖子ID
         */

        int videoReviewStatus;
        String videoUrl;
        String videoCoverUrl;
        String postsId;

        public String getPostsId() {
            return postsId;
        }

        public void setPostsId(String postsId) {
            this.postsId = postsId;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        /**
         * The status is a primitive int, so a missing value reads 0; what each number means is
         * decided by the code that reads it.
         */
        public int getVideoReviewStatus() {
            return videoReviewStatus;
        }

        public void setVideoReviewStatus(int videoReviewStatus) {
            this.videoReviewStatus = videoReviewStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
