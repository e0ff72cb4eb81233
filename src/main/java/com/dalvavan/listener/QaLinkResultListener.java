/*
 * Callback passing one QaEntity link object to onResolution.
 */
package com.dalvavan.listener;

import com.dalvavan.mvp.entity.QaEntity;

public interface QaLinkResultListener {
    void onResolution(QaEntity.DataEntity.List.Link links);
}
