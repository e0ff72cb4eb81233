/*
 * Receives a SupplierMsgEntity result through queryMsgCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface QueryMsgView extends BaseView {

    void queryMsgCompleted(SupplierMsgEntity data);
}
