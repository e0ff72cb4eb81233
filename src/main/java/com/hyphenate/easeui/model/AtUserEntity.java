/*
 * Plain value holding one mentioned member's id and display name. The fields are package-private
 * and set only by the constructor.
 */
package com.hyphenate.easeui.model;

/**
 * 消息里被@的成员，消息属性 at_user 为其 JSON 数组
 */
public class AtUserEntity {

    String id;
    String name;

    public AtUserEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
