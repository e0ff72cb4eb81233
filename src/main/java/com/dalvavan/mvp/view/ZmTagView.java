/*
 * Receives a ZmTagEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ZmTagView extends BaseView {

    void getZmTagCompleted(ZmTagEntity data);
}
