package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PioneerOneEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }
}
