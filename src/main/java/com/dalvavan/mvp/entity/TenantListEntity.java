/*
 * Models a list of tenants. Each tenant has an id, a name, a type, an enabled flag and a list of
 * Soft entries that each carry a softId.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TenantListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<Soft> softs;
        /**
         * A primitive boolean, so an unset enabled value reads as false.
         */
        boolean enabled;
        String tenantId;
        String tenantName;
        String tenantType;

        public ArrayList<Soft> getSofts() {
            return softs;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantType() {
            return tenantType;
        }

        public static class Soft {
            String softId;

            public String getSoftId() {
                return softId;
            }
        }
    }
}
