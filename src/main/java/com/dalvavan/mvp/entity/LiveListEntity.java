/*
 * Models a list of live entries, each record holding product and live ids, names, two cover image
 * fields plus a product cover, a view count, an int status code and two long time values.
 * Accessors read and write their fields directly, so getData and any string getter may return
 * null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

/**
 * desc: 直播
 */

public class LiveListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        String productId;
        String userProductId;
        String liveId;
        String productName;
        // 观看人数
        int viewCount;
        // 活动名称
        String OpenCourseName;
        // 直播封面图
        String CoverUrl;
        // 产品封面图
        String productCoverUrl;
        //直播状态
        int liveCourseStatus;
        //直播开始时间
        long liveCourseStartTime;
        //直播更新时间
        long updateTime;
        /**
         * This coverUrl is distinct from CoverUrl declared above it. Java names are
         * case-sensitive, so the two hold separate values.
         */
        String coverUrl;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUserProductId() {
            return userProductId;
        }

        public void setUserProductId(String userProductId) {
            this.userProductId = userProductId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        /**
         * viewCount is an int with no bounds check, and it reads as 0 when never set.
         */
        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * liveCourseStatus is a raw int code. No values are checked or named here, and an unset
         * one reads as 0.
         */
        public int getLiveCourseStatus() {
            return liveCourseStatus;
        }

        public void setLiveCourseStatus(int liveCourseStatus) {
            this.liveCourseStatus = liveCourseStatus;
        }

        /**
         * The start time is a long with no unit conversion applied here, and an unset value reads
         * as 0.
         */
        public long getLiveCourseStartTime() {
            return liveCourseStartTime;
        }

        public void setLiveCourseStartTime(long liveCourseStartTime) {
            this.liveCourseStartTime = liveCourseStartTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getProductCoverUrl() {
            return productCoverUrl;
        }

        public void setProductCoverUrl(String productCoverUrl) {
            this.productCoverUrl = productCoverUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getOpenCourseName() {
            return OpenCourseName;
        }

        public void setOpenCourseName(String openCourseName) {
            OpenCourseName = openCourseName;
        }

        /**
         * getCoverUrl and setCoverUrl use the capitalised CoverUrl field, not coverUrl.
         */
        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        /**
         * getcoverUrl and setcoverUrl, spelled with a lower-case c, are the only accessors of the
         * lower-case coverUrl field. Calling getCoverUrl instead returns the other field.
         */
        public String getcoverUrl() {
            return coverUrl;
        }

        public void setcoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
