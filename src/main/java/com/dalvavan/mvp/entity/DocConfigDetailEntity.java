package com.dalvavan.mvp.entity;

public class DocConfigDetailEntity {
    String data;

    public String getData() {
        return data;
    }
}
