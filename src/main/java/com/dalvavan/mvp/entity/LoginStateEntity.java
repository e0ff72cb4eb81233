/*
 * Holds a login state code and a token; the class has setters but no getters.
 */
package com.dalvavan.mvp.entity;

public class LoginStateEntity {
    int state;
    String token;

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
