package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class GroupUserInfoEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String fileUrl;
        String nickName;
        String accountId;

        public String getFileUrl() {
            return fileUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAccountId() {
            return accountId;
        }
    }
}
