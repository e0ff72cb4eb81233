package com.dalvavan.mvp.entity;

public class StarReportEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
        }
    }
}
