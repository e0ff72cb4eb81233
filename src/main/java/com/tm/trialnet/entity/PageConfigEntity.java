package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PageConfigEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String pageType;
        String scriptCode;
        String scriptContent;
        String id;

        public String getPageType() {
            return pageType;
        }

        public String getScriptCode() {
            return scriptCode;
        }

        public String getScriptContent() {
            return scriptContent;
        }

        public String getId() {
            return id;
        }
    }
}
