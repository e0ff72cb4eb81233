/*
 * Receives a TotalAmountEntity result through totalAmountCompleted, besides BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TotalAmountEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TotalAmountView extends BaseView {

    void totalAmountCompleted(TotalAmountEntity data);
}
