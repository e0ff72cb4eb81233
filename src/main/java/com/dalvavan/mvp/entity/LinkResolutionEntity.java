/*
 * Carries a single link record in data, typed as the Link class nested in QaEntity, and getData
 * returns it as stored, possibly null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class LinkResolutionEntity extends BaseErrorEntity {
    QaEntity.DataEntity.List.Link data;

    public QaEntity.DataEntity.List.Link getData() {
        return data;
    }

    public void setData(QaEntity.DataEntity.List.Link data) {
        this.data = data;
    }
}
