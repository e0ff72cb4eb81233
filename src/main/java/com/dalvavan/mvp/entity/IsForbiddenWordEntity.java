/*
 * Holds one boolean result in data, exposed through isData, which reads false until setData stores
 * true.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * 判断是否违禁
 */
public class IsForbiddenWordEntity extends BaseErrorEntity {
    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
