/*
 * Receives a SupplierSubjectEntity result through supplierSubjectCompleted, besides BaseView's
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SupplierSubjectEntity;

public interface SupplierSubjectView extends BaseView {

    void supplierSubjectCompleted(SupplierSubjectEntity data);
}
