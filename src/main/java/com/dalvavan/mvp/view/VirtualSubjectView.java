/*
 * Receives a VirtualSubjectEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface VirtualSubjectView extends BaseView {

    void getVirtualSubjectCompleted(VirtualSubjectEntity data);
}
