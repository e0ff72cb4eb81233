/*
 * Receives a BlankProjectIdEntity result through getSupplierFormViewCompleted, besides BaseView's
 * three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SupplierFormView extends BaseView {

    void getSupplierFormViewCompleted(BlankProjectIdEntity data);
}
