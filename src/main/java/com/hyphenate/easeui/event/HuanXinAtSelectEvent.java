/*
 * Immutable event holding the chosen member's account id, remark and nickname. All three are set
 * in the constructor and never change, and none is checked for null.
 */
package com.hyphenate.easeui.event;

/**
 * 选中了要@的群成员
 */
public class HuanXinAtSelectEvent {

    private String accountId;

    private String remark;

    private String nickName;

    public HuanXinAtSelectEvent(String accountId, String remark, String nickName) {
        this.accountId = accountId;
        this.remark = remark;
        this.nickName = nickName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }
}
