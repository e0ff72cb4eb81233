package com.dalvavan.mvp.entity;

public class ProductEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String productId;
        String userProductId;
        String createTime;
        String openCourseName;

        public String getProductId() {
            return productId;
        }

        public String getUserProductId() {
            return userProductId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOpenCourseName() {
            return openCourseName;
        }
    }
}
