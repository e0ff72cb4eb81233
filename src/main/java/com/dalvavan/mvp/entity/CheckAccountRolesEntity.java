/*
 * Carries one boolean result in data; it reads false until setData(true) is called.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class CheckAccountRolesEntity extends BaseErrorEntity {

    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
