package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SupplierMemberListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String memberName;
        String id;

        public String getMemberName() {
            return memberName;
        }

        public String getId() {
            return id;
        }
    }
}
