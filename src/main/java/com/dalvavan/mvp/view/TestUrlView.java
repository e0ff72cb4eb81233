/*
 * Receives a ZmResultEntity result through testURlCompleted, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TestUrlView extends BaseView {

    void testURlCompleted(ZmResultEntity data);
}
