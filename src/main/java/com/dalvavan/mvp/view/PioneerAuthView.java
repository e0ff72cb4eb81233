/*
 * Receives a PioneerAuthEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PioneerAuthView extends BaseView {

    void getPioneerAuthCompleted(PioneerAuthEntity data);
}
