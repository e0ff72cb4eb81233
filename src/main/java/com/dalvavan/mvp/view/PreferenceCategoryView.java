/*
 * Receives a PreferenceCategoryEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PreferenceCategoryView extends BaseView {

    void getPreferenceCategoryCompleted(PreferenceCategoryEntity data);
}
