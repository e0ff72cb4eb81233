/*
 * Receives a PreferenceAppEntity result through one callback, on top of BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PreferenceAppEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PreferenceAppListView extends BaseView {

    void getPreferenceAppListCompleted(PreferenceAppEntity data);
}
