/*
 * Response model whose data groups three Item entries, system, zm and project. Each Item is read
 * through its own getter.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class HasUnreadMessageEntity extends BaseErrorEntity {

    /**
     * data : {"system": {...}, "zm": {...}, "project": {...}}（消息 tab 顶部各入口）
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Any of the three may be null when it is missing from the payload, so check each before
         * reading it.
         */
        Item system;
        Item zm;
        Item project;

        public Item getSystem() {
            return system;
        }

        public Item getZm() {
            return zm;
        }

        public Item getProject() {
            return project;
        }
    }

    /**
     * 一个入口：未读数、最新一条的时间和内容
     */
    public static class Item {
        int count;
        /**
         * A long, 0 when absent; count is an int and also defaults to 0.
         */
        long time;
        String content;

        public int getCount() {
            return count;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
