/*
 * View callback that receives the options for filter selection as a FilterSelectDataEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FilterSelectDataEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FilterSelectDataView extends BaseView {

    void filterSelectDataCompleted(FilterSelectDataEntity data);
}
