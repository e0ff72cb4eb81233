/*
 * View callback that receives the pioneer check result as a PioneerOneEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CheckPioneerOneView extends BaseView {

    void checkPioneerOneCompleted(PioneerOneEntity data);
}
