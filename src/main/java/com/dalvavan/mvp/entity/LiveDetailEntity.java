/*
 * Holds one detail record in data that reuses the Row type nested in SearchLiveListEntity, so its
 * fields match a search list row. getData may return null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * desc: 活动详细
 */

public class LiveDetailEntity extends BaseErrorEntity {
    SearchLiveListEntity.DataEntity.Row data;

    public SearchLiveListEntity.DataEntity.Row getData() {
        return data;
    }

    public void setData(SearchLiveListEntity.DataEntity.Row data) {
        this.data = data;
    }
}
