/*
 * Response model whose data object carries one string, read as getData().getFissionCode();
 * getData() is null when data is absent.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FissionCodeEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String fissionCode;

        public String getFissionCode() {
            return fissionCode;
        }
    }
}
