/*
 * Holds a response whose data pairs a tenant id with a user id. Both are read-only Strings, and
 * both they and data itself are null when absent.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SelectEnvironmentEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String tenantId;
        String userId;

        public String getTenantId() {
            return tenantId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
