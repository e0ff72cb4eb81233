package com.dalvavan.mvp.entity;

public class RankListEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String buyCount;
        String lecturerName;
        String productCoverUrl;
        String productName;
        String resourcesTotalCount;
        String updateTime;
        String videoCount;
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

        public String getResourcesTotalCount() {
            return resourcesTotalCount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVideoCount() {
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

        public String getid() {
            return id;
        }
    }
}
