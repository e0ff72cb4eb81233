package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MarketingCampaignDetailEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class Module {
            ArrayList<Product> products;

            public ArrayList<Product> getProducts() {
                return products;
            }

            public static class Product {
                String campaignPrice;
                String coverUrl;
                String discount;
                String originalPrice;
                String productCategoryName;
                String productId;
                String productName;
                String resourcesTotalCount;
                String videoCount;
                String videoDuration;

                public String getCampaignPrice() {
                    return campaignPrice;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public String getProductCategoryName() {
                    return productCategoryName;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getResourcesTotalCount() {
                    return resourcesTotalCount;
                }

                public String getVideoCount() {
                    return videoCount;
                }

                public String getVideoDuration() {
                    return videoDuration;
                }
            }
        }
    }
}
