/*
 * Receives a ProjectListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.ProjectListEntity;

public interface ProjectListView extends BaseView {

    void getProjectListCompleted(ProjectListEntity data);
}
