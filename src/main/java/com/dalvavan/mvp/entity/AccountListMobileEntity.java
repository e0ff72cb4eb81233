/*
 * Response model whose data is a list of entries that carry only an account id.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AccountListMobileEntity extends BaseErrorEntity {
    /**
     * Null when the field is absent, which is different from an empty list.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String accountId;

        public String getAccountId() {
            return accountId;
        }
    }
}
