/*
 * Wraps a response whose data carries one target string, read through getData().getTarget().
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TranslationEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String target;

        public String getTarget() {
            return target;
        }
    }
}
