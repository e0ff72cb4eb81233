package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AccountListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<AccountDTO> accountDTOs;

        public ArrayList<AccountDTO> getAccountDTOs() {
            return accountDTOs;
        }

        public static class AccountDto {
            String accountName;

            public String getAccountName() {
                return accountName;
            }
        }

        public static class AccountDTO {
            String accountId;

            public String getAccountId() {
                return accountId;
            }
        }
    }
}
