/*
 * Receives an MdmDictEntity result through mdmDictCompleted, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MdmDictEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MdmDictView extends BaseView {

    void mdmDictCompleted(MdmDictEntity data);
}
