/*
 * Plain holder for one action string, read and written through its getter and setter.
 */
package com.tm.mdm.entity.base;

/**
 *
 * 仅包含 action 字段的 Entity
 */

public class OnlyActionEntity {
    String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
