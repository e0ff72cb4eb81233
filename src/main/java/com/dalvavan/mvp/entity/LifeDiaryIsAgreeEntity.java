/*
 * Wraps one boolean in data alongside the base class fields, and isData returns false unless
 * setData stored true.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class LifeDiaryIsAgreeEntity extends BaseErrorEntity {
    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
