/*
 * Response model whose data is a list of live sessions tied to products. Each session has a
 * product name and cover url, an update time, a status code and three ids.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class HistoryLiveListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String productName;
        String productCoverUrl;
        /**
         * A long, so 0 when absent rather than null.
         */
        long updateTime;
        /**
         * Integer status code with no values defined here; 0 when absent.
         */
        int liveCourseStatus;
        /**
         * liveId, productId and userProductId are separate strings; nothing in this class derives
         * one from another.
         */
        String liveId;
        String productId;
        String userProductId;

        public String getProductName() {
            return productName;
        }

        public String getProductCoverUrl() {
            return productCoverUrl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getLiveCourseStatus() {
            return liveCourseStatus;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getProductId() {
            return productId;
        }

        public String getUserProductId() {
            return userProductId;
        }
    }
}
