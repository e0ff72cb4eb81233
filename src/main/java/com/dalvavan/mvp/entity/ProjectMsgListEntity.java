/*
 * Holds a response whose data carries a list of project message items and an int total. Each item
 * is read through getters, and setIsRead is the only way to change an item once it is built.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProjectMsgListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;
        int total;

        public ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class List {
            String createTime;
            /**
             * The read flag is an int that reads 0 when it is absent, and no values are checked
             * here.
             */
            int isRead;
            String projectAliasName;
            String id;

            public String getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getProjectAliasName() {
                return projectAliasName;
            }

            public String getId() {
                return id;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
        }
    }
}
