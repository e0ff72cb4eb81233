/*
 * Receives a ProductEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProductView extends BaseView {

    void getProductCompleted(ProductEntity data);
}
