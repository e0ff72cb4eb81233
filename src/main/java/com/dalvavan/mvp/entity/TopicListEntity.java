/*
 * Models a response whose data wraps a list of topics, each a name with a topic id; unlike several
 * other list responses here, it carries no total.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TopicListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        public static class List {
            String topicName;
            String topicId;

            public String getTopicName() {
                return topicName;
            }

            public String getTopicId() {
                return topicId;
            }
        }
    }
}
