/*
 * View callback that receives the class list as a ClassListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ClassListView extends BaseView {

    void getClassListCompleted(ClassListEntity data);
}
