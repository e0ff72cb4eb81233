package com.dalvavan.mvp.entity;

public class LoginStateEntity {
    String state;
    String token;

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
