package com.dalvavan.event;

/**
 * Posted after a group remark changed: the account and its new remark.
 */
public class RemarkUpdateEvent {
    String accountId;
    String remark;

    public RemarkUpdateEvent(String accountId, String remark) {
        this.accountId = accountId;
        this.remark = remark;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRemark() {
        return remark;
    }
}
