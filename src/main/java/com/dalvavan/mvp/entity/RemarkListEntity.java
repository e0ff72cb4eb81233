/*
 * Holds a response whose data is a list of remarks. Each remark has an operator, a status
 * description, int flags and a nested reply list. Each reply carries the same operator fields plus
 * the account and name it replies to. All the nested types are read-only through getters. Unlike
 * the primitive longs in other entities, the time fields use the boxed Long type, so they can be
 * null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class RemarkListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Inside DataEntity, the name List means this nested class and not java.util.List.
         */
        public static class List {
            String id;
            String content;
            String operatorAccountId;
            String operatorName;
            int operatorType;
            String statusDesc;
            /**
             * updateTime is a boxed Long, so getUpdateTime may return null. Unboxing a null into a
             * long throws NullPointerException, so check it before doing arithmetic or formatting.
             */
            Long updateTime;
            /**
             * isMarkDeleted, operatorType and type are ints with no values checked here, and an
             * absent one reads 0.
             */
            int isMarkDeleted;
            int type;
            /**
             * replyList is null when absent, and no empty list is substituted.
             */
            ArrayList<Reply> replyList;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getOperatorAccountId() {
                return operatorAccountId;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public int getOperatorType() {
                return operatorType;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public int getIsMarkDeleted() {
                return isMarkDeleted;
            }

            public int getType() {
                return type;
            }

            public ArrayList<Reply> getReplyList() {
                return replyList;
            }

            public static class Reply {
                String content;
                String operatorAccountId;
                String operatorName;
                int operatorType;
                String beReplyAccountId;
                String beReplyName;
                String id;
                int isMarkDeleted;
                /**
                 * The reply holds a remark id as a String, and no code here ties it to the
                 * enclosing List item.
                 */
                String subjectRemarkId;
                Long updateTime;

                public String getContent() {
                    return content;
                }

                public String getOperatorAccountId() {
                    return operatorAccountId;
                }

                public String getOperatorName() {
                    return operatorName;
                }

                public int getOperatorType() {
                    return operatorType;
                }

                public String getBeReplyAccountId() {
                    return beReplyAccountId;
                }

                public String getBeReplyName() {
                    return beReplyName;
                }

                public String getId() {
                    return id;
                }

                public int getIsMarkDeleted() {
                    return isMarkDeleted;
                }

                public String getSubjectRemarkId() {
                    return subjectRemarkId;
                }

                public Long getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
