/*
 * Reply listing members, each with a display name and an id, alongside the inherited success flag,
 * message and errors.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SupplierMemberListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String memberName;
        String id;

        public String getMemberName() {
            return memberName;
        }

        public String getId() {
            return id;
        }
    }
}
