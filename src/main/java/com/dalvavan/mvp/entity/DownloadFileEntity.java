/*
 * Holds a single string value in data; getData returns it as stored, possibly null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class DownloadFileEntity extends BaseErrorEntity {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
