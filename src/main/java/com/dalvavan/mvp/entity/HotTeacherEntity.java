/*
 * Wraps a list of teacher records, each holding only string fields for account, order, photo,
 * expertise, names, description and several ids. getData never returns null, while each record's
 * getters return their fields as stored.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

/**
 * desc: 热门老师
 */
public class HotTeacherEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        // When data is null, a new empty list is returned but not stored, so adding to that list
        // leaves data still null. A stored list, even an empty one, is returned itself.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    /**
     * Every field is a string, including the ids and orderNo, so no numeric parsing or range check
     * happens here. Any field that was never set reads as null.
     */
    public static class DataEntity {
        String accountId;
        String orderNo;
        String photoUrl;
        String goodAtField;
        String nickName;
        /**
         * nickName and lecturerName are separate fields with separate accessors, and nothing here
         * falls back from one to the other.
         */
        String lecturerName;
        String lecturerDescription;
        String lecturerId;
        String productId;
        String id;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLecturerDescription() {
            return lecturerDescription;
        }

        public void setLecturerDescription(String lecturerDescription) {
            this.lecturerDescription = lecturerDescription;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGoodAtField() {
            return goodAtField;
        }

        public void setGoodAtField(String goodAtField) {
            this.goodAtField = goodAtField;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
