/*
 * Receives a QaDetailEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface QaDetailView extends BaseView {

    void getQaDetailCompleted(QaDetailEntity data);
}
