/*
 * Wraps one string in data and returns it unchanged, so callers handle null or empty values
 * themselves.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * desc: 营销活动实体类
 */
public class MarketingCampaignEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
