/*
 * Mutable bean holding a user's id, name and identity name, each with a getter and setter. It has
 * only the implicit no-argument constructor, so a JSON mapper can fill it through fields or
 * setters.
 */
package com.hyphenate.easeui.model;

/**
 * 群通知消息里的用户（JSON 放在自定义消息参数中）
 */
public class CustomUserEntity {

    String id;
    String name;
    String identityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }
}
