package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ZmTagEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        String name;
        String children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getChildren() {
            return children;
        }
    }
}
