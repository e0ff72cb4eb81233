package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class RemarkListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String id;
            String content;
            String operatorAccountId;
            String operatorName;
            String operatorType;
            String statusDesc;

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

            public String getOperatorType() {
                return operatorType;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public static class Reply {
                String content;
                String operatorAccountId;
                String operatorName;
                String operatorType;
                String beReplyAccountId;
                String beReplyName;
                String id;
                String isMarkDeleted;
                String subjectRemarkId;
                String updateTime;

                public String getContent() {
                    return content;
                }

                public String getOperatorAccountId() {
                    return operatorAccountId;
                }

                public String getOperatorName() {
                    return operatorName;
                }

                public String getOperatorType() {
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

                public String getIsMarkDeleted() {
                    return isMarkDeleted;
                }

                public String getSubjectRemarkId() {
                    return subjectRemarkId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
