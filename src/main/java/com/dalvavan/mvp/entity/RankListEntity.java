/*
 * Holds a response whose data is a list of ranked product entries with counts, names, a cover, an
 * update time and ids. Each entry is read-only through its getters.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class RankListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * buyCount and viewCount are Strings, while resourcesTotalCount and videoCount are ints.
         * The string counts must be parsed before any arithmetic.
         */
        String buyCount;
        String lecturerName;
        String productCoverUrl;
        String productName;
        int resourcesTotalCount;
        /**
         * updateTime is a primitive long, so an absent value reads as 0 rather than null.
         */
        long updateTime;
        int videoCount;
        String videoDuration;
        String viewCount;
        String id;
        String productId;

        public String getBuyCount() {
            return buyCount;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getProductCoverUrl() {
            return productCoverUrl;
        }

        public String getProductName() {
            return productName;
        }

        public int getResourcesTotalCount() {
            return resourcesTotalCount;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * getid returns the same id field as getId, so both names read one value.
         */
        public String getid() {
            return id;
        }
    }
}
