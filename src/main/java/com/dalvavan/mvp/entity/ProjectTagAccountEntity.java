package com.dalvavan.mvp.entity;

public class ProjectTagAccountEntity {
    public static class DataEntity {
        String tagId;

        public String getTagId() {
            return tagId;
        }
    }
}
