/*
 * Immutable event carrying the tapped avatar's account id, set in the constructor.
 */
package com.hyphenate.easeui.event;

/**
 * 点击头像查看个人主页
 */
public class HuanXinPersonEvent {

    private String accountId;

    public HuanXinPersonEvent(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
