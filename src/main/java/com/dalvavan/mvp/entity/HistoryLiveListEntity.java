package com.dalvavan.mvp.entity;

public class HistoryLiveListEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
    }
}
