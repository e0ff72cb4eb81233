/*
 * Holds two member lists in one payload object, beFollowList and followList, and each entry reuses
 * the member record type from GroupMemberListEntity, so both lists carry the same profile fields
 * and display flags.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class FollowBeFollowEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * No getter here replaces a null list with an empty one, so callers must check each list
         * for null before iterating.
         */
        ArrayList<GroupMemberListEntity.DataEntity.List> beFollowList;
        ArrayList<GroupMemberListEntity.DataEntity.List> followList;

        public ArrayList<GroupMemberListEntity.DataEntity.List> getBeFollowList() {
            return beFollowList;
        }

        public void setBeFollowList(ArrayList<GroupMemberListEntity.DataEntity.List> beFollowList) {
            this.beFollowList = beFollowList;
        }

        public ArrayList<GroupMemberListEntity.DataEntity.List> getFollowList() {
            return followList;
        }

        public void setFollowList(ArrayList<GroupMemberListEntity.DataEntity.List> followList) {
            this.followList = followList;
        }
    }
}
