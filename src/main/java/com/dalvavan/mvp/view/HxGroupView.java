/*
 * View callback that receives the Hx group data as a HxGroupEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface HxGroupView extends BaseView {

    void getHxGroupCompleted(HxGroupEntity data);
}
