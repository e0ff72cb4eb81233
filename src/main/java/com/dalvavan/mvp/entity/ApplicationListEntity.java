/*
 * Response model for a list of applications. Unlike most entities here, its entries have setters
 * for nearly every field, so the same DataEntity can be filled on the client as well as read from
 * the payload. setData replaces the whole list at once.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ApplicationListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        String appId;
        String appName;
        String chineseName;
        String icon;
        /**
         * orderNumber and resourceId are ints, so they are 0 when absent rather than null.
         */
        int orderNumber;
        int resourceId;
        /**
         * Reuses TenantListEntity.DataEntity, so each application carries its own tenant list,
         * null when absent.
         */
        ArrayList<TenantListEntity.DataEntity> tenantList;
        /**
         * Integer type code with no values defined in this class; 0 when absent.
         */
        int appType;
        String id;
        /**
         * indexUrl and icon are strings with both getters and setters, so a client-built entry can
         * supply them without a payload.
         */
        String indexUrl;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getChineseName() {
            return chineseName;
        }

        public String getIcon() {
            return icon;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public int getResourceId() {
            return resourceId;
        }

        public ArrayList<TenantListEntity.DataEntity> getTenantList() {
            return tenantList;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setTenantList(ArrayList<TenantListEntity.DataEntity> tenantList) {
            this.tenantList = tenantList;
        }

        public int getAppType() {
            return appType;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        /**
         * orderNumber can be rewritten on the client through this setter, for example to renumber
         * entries already in the list.
         */
        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
