/*
 * Receives a PioneerAccountInfoEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PioneerAccountInfoView extends BaseView {

    void getPioneerAccountInfoCompleted(PioneerAccountInfoEntity data);
}
