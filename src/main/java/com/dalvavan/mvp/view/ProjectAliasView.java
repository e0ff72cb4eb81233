/*
 * Receives a ProjectAliasEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectAliasEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectAliasView extends BaseView {

    void getProjectAliasCompleted(ProjectAliasEntity data);
}
