package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ListSubjectItemEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String itemId;
        String itemOid;

        public String getItemId() {
            return itemId;
        }

        public String getItemOid() {
            return itemOid;
        }
    }
}
