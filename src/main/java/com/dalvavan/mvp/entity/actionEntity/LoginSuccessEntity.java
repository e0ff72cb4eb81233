package com.dalvavan.mvp.entity.actionEntity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class LoginSuccessEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }
}
