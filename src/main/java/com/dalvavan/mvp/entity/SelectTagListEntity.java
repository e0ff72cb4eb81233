package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SelectTagListEntity extends BaseErrorEntity {
    public static class DataEntity {
        String id;
        String name;
        String children;
        boolean testStage;
        String sortIndex;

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

        public String getChildren() {
            return children;
        }

        public boolean isTestStage() {
            return testStage;
        }

        public void setChildren(String children) {
            this.children = children;
        }

        public void setTestStage(boolean testStage) {
            this.testStage = testStage;
        }

        public String getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(String sortIndex) {
            this.sortIndex = sortIndex;
        }
    }
}
