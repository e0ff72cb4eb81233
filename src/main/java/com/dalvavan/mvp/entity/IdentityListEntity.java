package com.dalvavan.mvp.entity;

public class IdentityListEntity {
    public static class DataEntity {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
