/*
 * Models a list of products, each with ids, a course name, a cover, video figures, prices, a
 * charge type, a preferential date range and a select flag. All values are read-only here. select
 * has no setter, so it keeps whatever was filled and is false otherwise.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProductEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String productId;
        /**
         * productId and userProductId are separate strings; the class does not tie one to the
         * other.
         */
        String userProductId;
        long createTime;
        String openCourseName;
        String coverUrl;
        int videoCount;
        long videoDuration;
        int resourcesTotalCount;
        /**
         * Prices are Strings, so comparing or summing them needs parsing first.
         */
        String currentPrice;
        String originalPrice;
        String chargeTypeId;
        /**
         * The start and end dates are Strings; nothing here checks that start comes before end.
         */
        String preferentialStartDate;
        String preferentialEndDate;
        boolean select;

        public String getProductId() {
            return productId;
        }

        public String getUserProductId() {
            return userProductId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getOpenCourseName() {
            return openCourseName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public int getResourcesTotalCount() {
            return resourcesTotalCount;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getChargeTypeId() {
            return chargeTypeId;
        }

        public String getPreferentialStartDate() {
            return preferentialStartDate;
        }

        public String getPreferentialEndDate() {
            return preferentialEndDate;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
