package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * Response model whose data is a single boolean, read with isData(); false when absent.
 */
public class CheckCouponHasReceivedEntity extends BaseErrorEntity {
    boolean data;

    public boolean isData() {
        return data;
    }
}
