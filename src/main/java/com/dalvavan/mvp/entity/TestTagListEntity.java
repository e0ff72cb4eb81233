package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TestTagListEntity extends BaseErrorEntity {
    public static class DataEntity {
        String code;
        String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
