package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FastMatchTemplateEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String content;
        String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
