/*
 * View callback that receives the hot teacher list as a HotTeacherEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface HotTeacherView extends BaseView {

    void getHotTeacherCompleted(HotTeacherEntity data);
}
