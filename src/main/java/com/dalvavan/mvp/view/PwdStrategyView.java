/*
 * Receives a PwdStrategyEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PwdStrategyEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PwdStrategyView extends BaseView {

    void getPwdStrategyCompleted(PwdStrategyEntity data);
}
