/*
 * Receives a ProjectMsgDetailEntity result through one callback, on top of BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectMsgDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectMsgDetailView extends BaseView {

    void getProjectMsgDetailCompleted(ProjectMsgDetailEntity data);
}
