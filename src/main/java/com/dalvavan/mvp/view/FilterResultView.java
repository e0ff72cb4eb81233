/*
 * View callback that receives the filtered results as a FilterResultEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FilterResultEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FilterResultView extends BaseView {

    void filterResultCompleted(FilterResultEntity data);
}
