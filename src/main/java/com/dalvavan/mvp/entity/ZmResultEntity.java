/*
 * Wraps a reply whose data is a single string, returned as stored and null when unset.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ZmResultEntity extends BaseErrorEntity {

    /**
     * code : A0005
     * msg : xxxxx
     * data : xxxx
     */

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}
