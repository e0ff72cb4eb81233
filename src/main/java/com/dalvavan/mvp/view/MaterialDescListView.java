/*
 * Receives a MaterialDescEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MaterialDescListView extends BaseView {

    void getMaterialDescListCompleted(MaterialDescEntity data);
}
