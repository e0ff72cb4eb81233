/*
 * Reports an UpperBaseEntity through synchronsizeCompleted, alongside BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.base.UpperBaseEntity;

public interface SynchronsizeView extends BaseView {

    void synchronsizeCompleted(UpperBaseEntity data);
}
