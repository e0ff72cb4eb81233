/*
 * Holds one action string with a plain getter and setter.
 */
package com.tm.trialnet.entity.base;

public class OnlyActionEntity {

    String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
