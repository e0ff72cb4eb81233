/*
 * Receives an OfflineAppListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.OfflineAppListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface OfflineAppListView extends BaseView {

    void getOfflineAppListCompleted(OfflineAppListEntity data);
}
