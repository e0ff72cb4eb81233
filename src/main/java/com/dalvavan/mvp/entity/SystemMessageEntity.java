/*
 * Models a list of system messages. Each message has a business id, content, creation time, link
 * content, product type, quantity and type code, plus a Receiving block of consignee, mobile and
 * address details.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SystemMessageEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Uses the qualified java.util.ArrayList because this file has no import for it; List
         * inside ArrayList<List> is the nested class below.
         */
        java.util.ArrayList<List> list;

        public java.util.ArrayList<List> getList() {
            return list;
        }

        public static class List {
            String bizId;
            String content;
            /**
             * Kept as a String here, unlike the long timestamps in sibling entities, so it needs
             * parsing before any date arithmetic.
             */
            String createTime;
            String linkContent;
            int productType;
            /**
             * Also a String, so numeric use needs Integer.parseInt or similar, which throws
             * NumberFormatException on empty or non-numeric text.
             */
            String quantity;
            Receiving receiving;
            int type;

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

            public int getProductType() {
                return productType;
            }

            public String getQuantity() {
                return quantity;
            }

            public Receiving getReceiving() {
                return receiving;
            }

            public int getType() {
                return type;
            }

            /**
             * Each address part is a separate String that may be null, and joining province, city,
             * region and detail text into one address is left to the caller.
             */
            public static class Receiving {
                String consignee;
                String mobile;
                String provinceName;
                String cityName;
                String regionName;
                String detailAddr;
                String certificateOwner;

                public String getConsignee() {
                    return consignee;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getRegionName() {
                    return regionName;
                }

                public String getDetailAddr() {
                    return detailAddr;
                }

                public String getCertificateOwner() {
                    return certificateOwner;
                }
            }
        }
    }
}
