/*
 * Same shape as DownloadFileEntity: one string in data, null until set, returned unchanged.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class DownloadWordEntity extends BaseErrorEntity {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
