/*
 * Holds a response whose data part carries a list of message records. Each record describes an
 * account (nickName, accountId, several int labels), a piece of content and an associated piece of
 * content, each with its own hide and delete markers. The outer class adds a data field to what it
 * inherits from BaseErrorEntity, DataEntity wraps the list, and the nested List class is the
 * record itself. Every member is a plain getter and setter pair with no checks, so nothing here
 * enforces which fields are filled for a given type value.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MessageEntity extends BaseErrorEntity {
    /**
     * Payload of the response. It stays null until setData is called, so callers must check it
     * before calling getList.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Inside MessageEntity the simple name List refers to the nested record class below, not
         * java.util.List, so this is a list of records. Importing java.util.List in this file
         * would clash with that name.
         */
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        public void setList(ArrayList<List> list) {
            this.list = list;
        }

        /**
         * One message record. Its int flags and labels are kept as raw numbers and its strings are
         * kept as given; no getter here derives or defaults a value.
         */
        public static class List {
            String postsId;
            String id;
            String nickName;
            String accountId;
            int identifyLabel;//身份标签
            int followType;
            int type;
            String associateContent;
            String content;
            /**
             * The content flags and the associateContent flags further down are separate pairs, so
             * the deleted and hidden state of content and of associateContent are read
             * independently of each other.
             */
            int contentIsDeleted;
            int contentIsHide;
            /**
             * Primitive fields default to 0 when never set, so a createTime of 0 or a type of 0
             * cannot be told apart from a value that was not supplied.
             */
            long createTime;
            String fileUrl;
            int associateContentIsHide;
            int associateContentIsDeleted;
            int memberShipLabel;
            int principalLabel;

            public int getPrincipalLabel() {
                return principalLabel;
            }

            public void setPrincipalLabel(int principalLabel) {
                this.principalLabel = principalLabel;
            }

            public int getContentIsDeleted() {
                return contentIsDeleted;
            }

            public void setContentIsDeleted(int contentIsDeleted) {
                this.contentIsDeleted = contentIsDeleted;
            }

            public int getContentIsHide() {
                return contentIsHide;
            }

            public void setContentIsHide(int contentIsHide) {
                this.contentIsHide = contentIsHide;
            }

            public int getAssociateContentIsHide() {
                return associateContentIsHide;
            }

            public void setAssociateContentIsHide(int associateContentIsHide) {
                this.associateContentIsHide = associateContentIsHide;
            }

            public int getAssociateContentIsDeleted() {
                return associateContentIsDeleted;
            }

            public void setAssociateContentIsDeleted(int associateContentIsDeleted) {
                this.associateContentIsDeleted = associateContentIsDeleted;
            }

            public int getMemberShipLabel() {
                return memberShipLabel;
            }

            public void setMemberShipLabel(int memberShipLabel) {
                this.memberShipLabel = memberShipLabel;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getAssociateContent() {
                return associateContent;
            }

            public void setAssociateContent(String associateContent) {
                this.associateContent = associateContent;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getFollowType() {
                return followType;
            }

            public void setFollowType(int followType) {
                this.followType = followType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIdentifyLabel() {
                return identifyLabel;
            }

            public void setIdentifyLabel(int identifyLabel) {
                this.identifyLabel = identifyLabel;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPostsId() {
                return postsId;
            }

            public void setPostsId(String postsId) {
                this.postsId = postsId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
