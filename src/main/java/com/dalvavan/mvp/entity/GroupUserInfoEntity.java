package com.dalvavan.mvp.entity;

public class GroupUserInfoEntity {
    String data;

    public String getData() {
        return data;
    }
}
