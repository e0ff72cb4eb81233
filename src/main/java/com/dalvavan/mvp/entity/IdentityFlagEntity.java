/*
 * Carries a single boolean flag in data, read through isData, which gives false when it was never
 * set.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * 是否满足某个身份标识
 */

public class IdentityFlagEntity extends BaseErrorEntity {
    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
