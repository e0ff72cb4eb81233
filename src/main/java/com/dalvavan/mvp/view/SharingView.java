/*
 * Reports an UpperBaseEntity through fissionSharingCompleted, alongside BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.base.UpperBaseEntity;

public interface SharingView extends BaseView {

    void fissionSharingCompleted(UpperBaseEntity data);
}
