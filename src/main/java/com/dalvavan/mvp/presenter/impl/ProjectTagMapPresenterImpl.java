/*
 * Fetches the project tag map and passes the ProjectTagMapEntity to the view. getProjectTagMap
 * takes no arguments, so the presenter contributes no request parameters of its own. The
 * constructor sets reqType, and the returned handle is stored in mSubscription. success runs the
 * base class handling before it calls the view's completion method.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.interactor.ProjectTagMapInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectTagMapInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectTagMapView;

import javax.inject.Inject;

/**
 * description: 获取项目标签映射
 */
public class ProjectTagMapPresenterImpl  extends BasePresenterImpl<ProjectTagMapView, ProjectTagMapEntity> {
    /**
     * Assigned to the inherited reqType during construction, so reqType holds this value from then
     * on.
     */
    private final String API_TYPE = "getProjectTagMap";

    private ProjectTagMapInteractor mProjectTagMapInteractorImpl;

    @Inject
    public ProjectTagMapPresenterImpl(ProjectTagMapInteractorImpl ProjectTagMapInteractor) {
        mProjectTagMapInteractorImpl = ProjectTagMapInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectTagMapEntity.class);
    }

    public void getProjectTagMap() {
        this.mSubscription = mProjectTagMapInteractorImpl.getProjectTagMap(this);
    }

    @Override
    public void success(ProjectTagMapEntity data) {
        super.success(data);
        mView.getProjectTagMapCompleted(data);
    }
}
