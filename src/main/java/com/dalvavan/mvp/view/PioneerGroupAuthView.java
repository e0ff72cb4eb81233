/*
 * Receives a PioneerConfigGroupEntity result through getPioneerGroupAuthCompleted, besides
 * BaseView's progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PioneerConfigGroupEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PioneerGroupAuthView extends BaseView {

    void getPioneerGroupAuthCompleted(PioneerConfigGroupEntity data);
}
