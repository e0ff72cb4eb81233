/*
 * Response model whose data object carries a single mobile string, read through
 * getData().getMobile().
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountPropertyEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
