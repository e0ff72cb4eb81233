/*
 * Requests a project's combination information for one project and subject pair and passes the
 * resulting ProjectCombEntity to the view. The constructor sets the inherited reqType, and
 * getProjectComb hands the two ids to the interactor and keeps the returned handle in
 * mSubscription. success runs the base handling before it calls the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.ProjectCombEntity;
import com.dalvavan.mvp.interactor.ProjectCombInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectCombInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectCombView;

import javax.inject.Inject;

/**
 * description: 项目组合information
 */
public class ProjectCombPresenterImpl  extends BasePresenterImpl<ProjectCombView, ProjectCombEntity> {
    private final String API_TYPE = "getProjectCombinationInfo";

    private ProjectCombInteractor mProjectCombInteractorImpl;

    @Inject
    public ProjectCombPresenterImpl(ProjectCombInteractorImpl ProjectCombInteractor) {
        mProjectCombInteractorImpl = ProjectCombInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectCombEntity.class);
    }

    /**
     * Each call replaces the mSubscription reference left by any earlier request.
     */
    public void getProjectComb(String projectId, String subjectId) {
        this.mSubscription = mProjectCombInteractorImpl.getProjectComb(this, projectId, subjectId);
    }

    @Override
    public void success(ProjectCombEntity data) {
        super.success(data);
        mView.getProjectCompCompleted(data);
    }
}
