/*
 * Wraps one file URL under data; fileUrl can also be replaced in place through setFileUrl.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PersonInfoEntity extends BaseErrorEntity {
    /**
     * Null when never filled, so getData().getFileUrl() needs a check first.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
