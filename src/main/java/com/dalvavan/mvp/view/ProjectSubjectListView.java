/*
 * Receives a ProjectChangedSubjectListEntity result through getProjectSubjectListCompleted, on top
 * of BaseView's progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectChangedSubjectListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectSubjectListView extends BaseView {

    void getProjectSubjectListCompleted(ProjectChangedSubjectListEntity data);
}
