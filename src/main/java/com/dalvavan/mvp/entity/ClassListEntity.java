/*
 * Response model for a course list: a top-level totalCount sits beside data, a list of course
 * entries. Each entry carries a cover, name, counts, duration, prices, promotion dates, lecturers
 * and two separate ids.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ClassListEntity extends BaseErrorEntity {
    /**
     * Sent at the top level, outside data, and not derived from the size of data.
     */
    int totalCount;
    ArrayList<DataEntity> data;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String coverUrl;
        String openCourseName;
        int resourcesTotalCount;
        int videoCount;
        String videoDuration;
        String id;
        /**
         * View count is a string, not a number, so no arithmetic is done on it here.
         */
        String lastViewCount;
        /**
         * Prices and preferential dates are all strings, so this class does no number or date
         * parsing.
         */
        String originalPrice;
        ArrayList<ProductLecturerDto> productLecturerDtos;
        String chargeTypeId;
        String currentPrice;
        String preferentialEndDate;
        String preferentialStartDate;
        /**
         * Separate from id and has no setter.
         */
        String userProductId;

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

        public String getId() {
            return id;
        }

        public String getLastViewCount() {
            return lastViewCount;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public ArrayList<ProductLecturerDto> getProductLecturerDtos() {
            return productLecturerDtos;
        }

        public String getChargeTypeId() {
            return chargeTypeId;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getPreferentialEndDate() {
            return preferentialEndDate;
        }

        public String getPreferentialStartDate() {
            return preferentialStartDate;
        }

        public String getUserProductId() {
            return userProductId;
        }

        /**
         * Returns the same field as getId; both read id.
         */
        public String getid() {
            return id;
        }

        /**
         * The only setter, so id is the one field the client can rewrite.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Only the lecturer nickname is kept.
         */
        public static class ProductLecturerDto {
            String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
