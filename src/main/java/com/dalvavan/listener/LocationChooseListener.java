/*
 * Callback that hands one BaseActionEntity location object to onLocation.
 */
package com.dalvavan.listener;

import com.tm.trialnet.entity.base.BaseActionEntity;

public interface LocationChooseListener {
    void onLocation(BaseActionEntity.DataEntity.Location map);
}
