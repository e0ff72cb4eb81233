/*
 * Receives a ProjectTagMapEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProjectTagMapView extends BaseView {

    void getProjectTagMapCompleted(ProjectTagMapEntity data);
}
