/*
 * View callback that receives advertisement data as an AdEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AdEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AdView extends BaseView {

    void getAdCompleted(AdEntity data);
}
