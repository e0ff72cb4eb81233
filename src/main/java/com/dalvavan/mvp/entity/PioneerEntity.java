/*
 * Wraps a single pioneer id string under data; both data and the id are null when never filled.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PioneerEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String pioneerId;

        public String getPioneerId() {
            return pioneerId;
        }
    }
}
