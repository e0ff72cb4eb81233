/*
 * Receives a PioneerEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PioneerView extends BaseView {

    void getPioneerCompleted(PioneerEntity data);
}
