/*
 * Receives a SupplierAmountEntity result through getSupplierAmountAdCompleted, besides BaseView's
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SupplierAmountEntity;

public interface SupplierAmountView extends BaseView {

    void getSupplierAmountAdCompleted(SupplierAmountEntity data);
}
