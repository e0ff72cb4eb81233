/*
 * Searches projects and passes the ProjectListEntity result to the view. Two entry points,
 * getProjectList and getMatchProjectList, send a caller-built request body through the same
 * interactor. Both store their handle in the shared mSubscription and both end in the same success
 * callback, and the callback itself does not say which one ran.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.ProjectListEntity;
import com.dalvavan.mvp.interactor.ProjectListInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * description: 项目List
 */
public class ProjectListPresenterImpl  extends BasePresenterImpl<ProjectListView, ProjectListEntity> {
    private final String API_TYPE = "searchProjectForLocation";

    private ProjectListInteractor mProjectListInteractorImpl;

    /**
     * The concrete ProjectInteractorImpl is stored behind the ProjectListInteractor interface.
     */
    @Inject
    public ProjectListPresenterImpl(ProjectInteractorImpl ProjectListInteractor) {
        mProjectListInteractorImpl = ProjectListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectListEntity.class);
    }

    public void getProjectList(RequestBody body) {
        this.mSubscription = mProjectListInteractorImpl.getProjectList(this, body);
    }

    public void getMatchProjectList(RequestBody body) {
        this.mSubscription = mProjectListInteractorImpl.getMatchProjectList(this, body);
    }

    @Override
    public void success(ProjectListEntity data) {
        super.success(data);
        mView.getProjectListCompleted(data);
    }
}
