/*
 * Receives a ProjectCombEntity result through getProjectCompCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.ProjectCombEntity;

public interface ProjectCombView extends BaseView {

    void getProjectCompCompleted(ProjectCombEntity data);
}
