package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SupplierMsgEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String extendId;
            String id;
            String msgType;
            String subjectId;
            String appReadFlag;

            public String getExtendId() {
                return extendId;
            }

            public String getId() {
                return id;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setAppReadFlag(String appReadFlag) {
                this.appReadFlag = appReadFlag;
            }
        }
    }
}
