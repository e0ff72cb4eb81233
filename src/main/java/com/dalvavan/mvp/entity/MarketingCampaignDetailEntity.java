/*
 * Models one campaign detail: an id and a list of modules, each module holding a list of products
 * with display and pricing fields. Every type here is read-only through getters, and each getter
 * returns the stored object, so lists can be changed through them. Any level that was never filled
 * is null, so walking data, modules and products needs null checks.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MarketingCampaignDetailEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        ArrayList<Module> modules;

        public String getId() {
            return id;
        }

        public ArrayList<Module> getModules() {
            return modules;
        }

        public static class Module {
            ArrayList<Product> products;

            public ArrayList<Product> getProducts() {
                return products;
            }

            public static class Product {
                /**
                 * Both prices are Strings while discount is an int, so any arithmetic on prices
                 * needs parsing first.
                 */
                String campaignPrice;
                String coverUrl;
                int discount;
                String originalPrice;
                String productCategoryName;
                String productId;
                String productName;
                /**
                 * This count is 0 when never filled, like the other int counts.
                 */
                int resourcesTotalCount;
                int videoCount;
                /**
                 * A String here, unlike the long videoDuration in ProductEntity.
                 */
                String videoDuration;

                public String getCampaignPrice() {
                    return campaignPrice;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public int getDiscount() {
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

                public int getResourcesTotalCount() {
                    return resourcesTotalCount;
                }

                public int getVideoCount() {
                    return videoCount;
                }

                public String getVideoDuration() {
                    return videoDuration;
                }
            }
        }
    }
}
