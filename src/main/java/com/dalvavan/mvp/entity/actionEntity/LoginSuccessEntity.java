/*
 * Wraps a login response whose data carries one token string, read through getData().getToken().
 */
package com.dalvavan.mvp.entity.actionEntity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class LoginSuccessEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String token;

        public String getToken() {
            return token;
        }
    }
}
