/*
 * View callback that receives the list of subject items as a ListSubjectItemEntity once it has
 * loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ListSubjectItemView extends BaseView {

    void getListSubjectItemCompleted(ListSubjectItemEntity data);
}
