/*
 * Response model whose data is a list of GroupMemberListEntity.DataEntity.List entries, reusing
 * that type instead of declaring its own.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class GroupUserInfoEntity extends BaseErrorEntity {
    ArrayList<GroupMemberListEntity.DataEntity.List> data;

    public ArrayList<GroupMemberListEntity.DataEntity.List> getData() {
        return data;
    }
}
