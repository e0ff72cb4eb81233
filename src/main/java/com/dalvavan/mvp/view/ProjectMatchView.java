/*
 * Receives a ProjectMatchReqEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectMatchReqEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectMatchView extends BaseView {

    void getProjectMatchCompleted(ProjectMatchReqEntity data);
}
