/*
 * View callback that receives the city list as a CityListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CityListView extends BaseView {

    void getCityListCompleted(CityListEntity data);
}
