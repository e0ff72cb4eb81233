package com.dalvavan.mvp.entity;

public class ProjectTagMapEntity {
    public static class DataEntity {
        String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
