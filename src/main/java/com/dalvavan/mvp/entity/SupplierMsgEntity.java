/*
 * Models a paged message list in which data holds a total and a list of messages. Each message has
 * ids, a type code, a linked subject id, a title, text, a creation time and a read flag.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SupplierMsgEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;
        /**
         * Reported apart from list, so it may exceed list.size() for a single page.
         */
        int total;

        public ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class List {
            String extendId;
            String id;
            int msgType;
            String subjectId;
            int appReadFlag;
            long createTime;
            String title;
            String smsText;

            public String getExtendId() {
                return extendId;
            }

            public String getId() {
                return id;
            }

            public int getMsgType() {
                return msgType;
            }

            public String getSubjectId() {
                return subjectId;
            }

            /**
             * appReadFlag is the only field here with a setter, so a caller can change the read
             * flag of a loaded message in place; the change stays in this object.
             */
            public void setAppReadFlag(int appReadFlag) {
                this.appReadFlag = appReadFlag;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getAppReadFlag() {
                return appReadFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getSmsText() {
                return smsText;
            }
        }
    }
}
