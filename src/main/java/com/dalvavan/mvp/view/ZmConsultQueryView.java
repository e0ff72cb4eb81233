/*
 * Receives a ZmConsultQueryEntity result through zmConsultQueryCompleted, besides BaseView's
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ZmConsultQueryEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ZmConsultQueryView extends BaseView {

    void zmConsultQueryCompleted(ZmConsultQueryEntity data);
}
