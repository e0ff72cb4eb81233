package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountListEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class AccountDto {
            String accountName;

            public String getAccountName() {
                return accountName;
            }
        }
    }
}
