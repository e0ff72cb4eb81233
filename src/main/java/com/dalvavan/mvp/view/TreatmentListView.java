/*
 * Receives a TreatmentListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TreatmentListView extends BaseView {

    void getTreatmentListCompleted(TreatmentListEntity data);
}
