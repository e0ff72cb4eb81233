/*
 * Callback passing a list of CityListEntity data items to onCitySelect.
 */
package com.dalvavan.listener;

import com.dalvavan.mvp.entity.CityListEntity;

import java.util.ArrayList;

public interface OnCitySelectedListener {
    void onCitySelect(ArrayList<CityListEntity.DataEntity> cities);
}
