/*
 * Receives a SelectEnvironmentEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SelectEnvironmentEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SelectEnvironmentView extends BaseView {

    void selectEnvironmentCompleted(SelectEnvironmentEntity data);
}
