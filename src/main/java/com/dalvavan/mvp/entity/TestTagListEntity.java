/*
 * Models a response whose data is a flat list of code and value string pairs, with no nesting or
 * paging total.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TestTagListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String code;
        String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
