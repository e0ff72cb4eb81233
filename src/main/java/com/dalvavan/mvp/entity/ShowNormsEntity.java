/*
 * Holds a response whose data is one plain string, added to what BaseErrorEntity provides.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ShowNormsEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
