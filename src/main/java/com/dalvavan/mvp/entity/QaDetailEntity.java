/*
 * Carries a single QaEntity.DataEntity.List item as the response data, reusing QaEntity's list
 * element type for one entry.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class QaDetailEntity extends BaseErrorEntity {
    QaEntity.DataEntity.List data;

    public QaEntity.DataEntity.List getData() {
        return data;
    }

    public void setData(QaEntity.DataEntity.List data) {
        this.data = data;
    }
}
