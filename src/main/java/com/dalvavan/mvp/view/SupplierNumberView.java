/*
 * Receives a SupplierNumberEntity result through supplierNumberCompleted, besides BaseView's
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SupplierNumberEntity;

public interface SupplierNumberView extends BaseView {

    void supplierNumberCompleted(SupplierNumberEntity data);
}
