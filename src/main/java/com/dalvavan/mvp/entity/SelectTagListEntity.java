/*
 * Holds a response whose data is a list of tag nodes forming a tree. Each node can hold children
 * of the same type, to any depth.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SelectTagListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        String name;
        /**
         * children is null, not empty, for a leaf unless setChildren stores a list. Code walking
         * the tree must check for null before recursing.
         */
        ArrayList<DataEntity> children;
        boolean testStage;
        /**
         * sortIndex is a plain int that defaults to 0. Nothing here sorts by it, so the order is
         * whatever fills or reorders the lists.
         */
        int sortIndex;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<DataEntity> getChildren() {
            return children;
        }

        public boolean isTestStage() {
            return testStage;
        }

        public void setChildren(ArrayList<DataEntity> children) {
            this.children = children;
        }

        public void setTestStage(boolean testStage) {
            this.testStage = testStage;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }
    }
}
