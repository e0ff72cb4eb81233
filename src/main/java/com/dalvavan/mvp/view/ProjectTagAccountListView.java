/*
 * Receives a ProjectTagAccountEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectTagAccountEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectTagAccountListView extends BaseView {

    void getProjectTagAccountListCompleted(ProjectTagAccountEntity data);
}
