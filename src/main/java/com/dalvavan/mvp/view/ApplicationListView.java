/*
 * View callback that receives the loaded application list as an ApplicationListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ApplicationListView extends BaseView {

    void getApplicationListCompleted(ApplicationListEntity data);
}
