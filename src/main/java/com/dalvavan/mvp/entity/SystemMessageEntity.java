package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SystemMessageEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String bizId;
            String content;
            String createTime;
            String linkContent;
            String productType;
            String quantity;
            String receiving;
            String type;

            public String getBizId() {
                return bizId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public String getProductType() {
                return productType;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getReceiving() {
                return receiving;
            }

            public String getType() {
                return type;
            }
        }
    }
}
