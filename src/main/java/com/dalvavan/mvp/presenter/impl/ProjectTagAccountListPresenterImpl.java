/*
 * Fetches the project tag account list and passes the ProjectTagAccountEntity to the view. Unlike
 * the presenters that take ids or a body, getProjectTagAccountList takes no arguments and gives
 * the interactor only this presenter. The constructor sets reqType, and the request's handle is
 * kept in mSubscription. success calls the base implementation before the view callback.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectTagAccountEntity;
import com.dalvavan.mvp.interactor.ProjectTagAccountListInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectTagAccountListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectTagAccountListView;

import javax.inject.Inject;

/**
 * description:获取项目标签列表
 */
public class ProjectTagAccountListPresenterImpl  extends BasePresenterImpl<ProjectTagAccountListView, ProjectTagAccountEntity> {
    private final String API_TYPE = "getProjectTagAccountList";

    private ProjectTagAccountListInteractor mProjectTagAccountListInteractorImpl;

    @Inject
    public ProjectTagAccountListPresenterImpl(ProjectTagAccountListInteractorImpl ProjectTagAccountListInteractor) {
        mProjectTagAccountListInteractorImpl = ProjectTagAccountListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectTagAccountEntity.class);
    }

    public void getProjectTagAccountList() {
        // A repeat call overwrites mSubscription, leaving only the newest handle referenced here.
        this.mSubscription = mProjectTagAccountListInteractorImpl.getProjectTagAccountList(this);
    }

    @Override
    public void success(ProjectTagAccountEntity data) {
        super.success(data);
        mView.getProjectTagAccountListCompleted(data);
    }
}
