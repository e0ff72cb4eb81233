/*
 * Models a tag tree: data is a list of tags, each with an id, a name and children of the same
 * type, nesting as deep as the data does.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ZmTagEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        String name;
        ArrayList<DataEntity> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<DataEntity> getChildren() {
            return children;
        }

        // 类型选择轮盘显示的文字
        @Override
        public String toString() {
            // Returns null when name is unset, which string concatenation prints as "null".
            return name;
        }
    }
}
