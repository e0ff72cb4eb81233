/*
 * Carries a single string result in data, null until setData is called.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class BlankProjectIdEntity extends BaseErrorEntity {


    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
