/*
 * Wraps an unread count as a bare int in data, which reads 0 when unset, so "no count" and zero
 * look the same.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class UnReadCountEntity extends BaseErrorEntity {

    /**
     * code : A0005
     * msg : xxxxx
     * data : 15
     */

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
