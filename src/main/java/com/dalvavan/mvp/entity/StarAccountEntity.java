/*
 * Holds a response whose data is a list that reuses GroupMemberListEntity's item type, so both
 * responses share one item class.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class StarAccountEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<GroupMemberListEntity.DataEntity.List> list;

        public ArrayList<GroupMemberListEntity.DataEntity.List> getList() {
            return list;
        }
    }
}
