/*
 * View callback that receives the current star user as a PersonHomeEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CurrentStarUserView extends BaseView {

    void getCurrentStarUserCompleted(PersonHomeEntity data);
}
