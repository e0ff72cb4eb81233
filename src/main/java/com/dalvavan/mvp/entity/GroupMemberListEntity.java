/*
 * Models a member list payload as a DataEntity wrapper around an ArrayList of List records. Each
 * record carries account, profile and phone strings, several int label codes, and boolean and
 * section fields that can be changed on the record after it is filled. Apart from getFileUrl,
 * every accessor reads or writes its field directly, so the strings and the list may come back
 * null.
 */
package com.dalvavan.mvp.entity;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;

import java.util.ArrayList;

/**
 * desc: 群成员列表实体
 */
public class GroupMemberListEntity extends UpperBaseEntity {
    /**
     * The field is named Data with a capital letter, and getData and setData are its only
     * accessors. It stays null until it is set.
     */
    DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    public static class DataEntity {
        /**
         * getList hands back this reference itself, so changes made through it alter the stored
         * list. It may be null.
         */
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        public void setList(ArrayList<List> list) {
            this.list = list;
        }

        /**
         * Because this nested type is named List, it shadows java.util.List inside DataEntity.
         * Code here that means the collection interface must use the fully qualified name.
         */
        public static class List {
            String accountId;
            String fileUrl;
            String identityName;
            String nickName;
            String phone;
            String starAccountId;
            String topText;
            /**
             * On a fresh record isSelected, isDisabled and isTopShow are false and sectionIndex is
             * zero. Their setters drop the is prefix: setSelected, setDisabled and setTopShow.
             */
            boolean isSelected;
            boolean isDisabled;
            boolean isTopShow;
            int sectionIndex;
            /**
             * identifyLabel, topCheckStatus, memberShipLabel and principalLabel are plain int
             * codes with no range checks, and any of them reads as 0 when never set.
             */
            int identifyLabel;
            int topCheckStatus;
            //身份标签
            int memberShipLabel;
            //主要负责人标签
            int principalLabel;

            public int getIdentifyLabel() {
                return identifyLabel;
            }

            public int getMemberShipLabel() {
                return memberShipLabel;
            }

            public void setMemberShipLabel(int memberShipLabel) {
                this.memberShipLabel = memberShipLabel;
            }

            public int getPrincipalLabel() {
                return principalLabel;
            }

            public void setPrincipalLabel(int principalLabel) {
                this.principalLabel = principalLabel;
            }

            public void setIdentifyLabel(int identifyLabel) {
                this.identifyLabel = identifyLabel;
            }

            public String getTopText() {
                return topText;
            }

            public void setTopText(String topText) {
                this.topText = topText;
            }

            public int getTopCheckStatus() {
                return topCheckStatus;
            }

            public void setTopCheckStatus(int topCheckStatus) {
                this.topCheckStatus = topCheckStatus;
            }

            public boolean isTopShow() {
                return isTopShow;
            }

            public void setTopShow(boolean topShow) {
                isTopShow = topShow;
            }

            public boolean isDisabled() {
                return isDisabled;
            }

            public void setDisabled(boolean disabled) {
                isDisabled = disabled;
            }

            public int getSectionIndex() {
                return sectionIndex;
            }

            public void setSectionIndex(int sectionIndex) {
                this.sectionIndex = sectionIndex;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so either case
             * returns an empty string and callers always get a non-null value. For example, null
             * gives "" and "a.png" gives "a.png".
             */
            public String getFileUrl() {
                return TextUtils.isEmpty(fileUrl) ? "" : fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getIdentityName() {
                return identityName;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getStarAccountId() {
                return starAccountId;
            }

            public void setStarAccountId(String starAccountId) {
                this.starAccountId = starAccountId;
            }
        }
    }
}
