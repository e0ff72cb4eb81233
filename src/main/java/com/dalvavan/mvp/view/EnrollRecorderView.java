/*
 * View callback that receives the enrollment records as an EnrollRecorderEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface EnrollRecorderView extends BaseView {

    void getEnrollRecorderCompleted(EnrollRecorderEntity data);
}
