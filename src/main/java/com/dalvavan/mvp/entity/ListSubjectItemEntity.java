/*
 * Holds a list of subject items, each only a pair of String ids, itemId and itemOid. getData
 * returns the stored list itself.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ListSubjectItemEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String itemId;
        String itemOid;

        public String getItemId() {
            return itemId;
        }

        public String getItemOid() {
            return itemOid;
        }
    }
}
