/*
 * Response model extending BaseErrorEntity whose data object holds account and session strings:
 * token status, account id, token, user name, mobile and account name, all read-only.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountInfoEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept as a string, not a number or enum; its values are not interpreted in this class.
         */
        String tokenStatus;
        String accountId;
        String token;
        String userName;
        String mobile;
        String accountName;

        public String getTokenStatus() {
            return tokenStatus;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccountName() {
            return accountName;
        }
    }
}
