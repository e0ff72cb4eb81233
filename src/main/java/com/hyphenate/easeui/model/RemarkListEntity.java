/*
 * Response shape for group member remarks: a code, a message and a data object whose list pairs
 * each account id with its remark text. The fields are package-private with getters only, so
 * values come from deserialization or from code in this package.
 */
package com.hyphenate.easeui.model;

/**
 * 群成员备注列表，成功时 code 为 "200"
 */
public class RemarkListEntity {

    String code;
    String message;
    DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The element type is the nested class named List, which hides java.util.List inside
         * DataEntity, so the collection type must be written in full.
         */
        java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        public static class List {
            String accountId;
            String remark;

            public String getAccountId() {
                return accountId;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
