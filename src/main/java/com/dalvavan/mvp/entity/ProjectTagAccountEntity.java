/*
 * Holds a response whose data is a list of tag id holders. The list is null when absent, so check
 * it before iterating.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProjectTagAccountEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String tagId;

        public String getTagId() {
            return tagId;
        }
    }
}
