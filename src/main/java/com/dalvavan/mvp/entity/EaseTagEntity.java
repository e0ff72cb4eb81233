/*
 * Plain name and id holder with getters and setters. It does not extend BaseErrorEntity, so it
 * carries no error fields.
 */
package com.dalvavan.mvp.entity;

public class EaseTagEntity {
    String name;
    String id;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
