/*
 * Response model whose data wraps a list of AccountDto entries, each a read-only account name and
 * account id pair.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AccountListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<AccountDto> accountDTOs;

        /**
         * Null when the payload has no accountDTOs, which is different from an empty list, so
         * check before iterating.
         */
        public ArrayList<AccountDto> getAccountDTOs() {
            return accountDTOs;
        }

        public static class AccountDto {
            String accountName;
            String accountId;

            public String getAccountName() {
                return accountName;
            }

            public String getAccountId() {
                return accountId;
            }
        }
    }
}
