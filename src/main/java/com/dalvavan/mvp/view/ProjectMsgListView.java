/*
 * Receives a ProjectMsgListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectMsgListView extends BaseView {

    void getProjectMsgListCompleted(ProjectMsgListEntity data);
}
