/*
 * Response body carrying the account owner's name under data, on top of the shared error fields.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountOwnerEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String ownerName;

        public String getOwnerName() {
            return ownerName;
        }
    }
}
