/*
 * Receives an OfflineAppVersionListEntity result through one callback, on top of BaseView's three
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.OfflineAppVersionListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface OfflineAppVersionListView extends BaseView {

    void getOfflineAppVersionListCompleted(OfflineAppVersionListEntity data);
}
