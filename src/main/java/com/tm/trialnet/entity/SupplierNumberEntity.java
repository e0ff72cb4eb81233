package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SupplierNumberEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }
}
