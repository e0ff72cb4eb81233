/*
 * Retrieves a list of project messages and passes the ProjectMsgListEntity to the view. The caller
 * supplies the whole OkHttp RequestBody, so whatever parameters the request needs are encoded
 * before getProjectMsgList is called. The constructor sets reqType, and getProjectMsgList forwards
 * the body to the interactor and keeps the returned handle. success runs the base handling before
 * the view callback.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.mvp.interactor.ProjectMsgListInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectMsgListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectMsgListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProjectMsgListPresenterImpl  extends BasePresenterImpl<ProjectMsgListView, ProjectMsgListEntity> {
    private final String API_TYPE = "projectMsgList";

    private ProjectMsgListInteractor mProjectMsgListInteractorImpl;

    @Inject
    public ProjectMsgListPresenterImpl(ProjectMsgListInteractorImpl ProjectMsgListInteractor) {
        mProjectMsgListInteractorImpl = ProjectMsgListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectMsgListEntity.class);
    }

    public void getProjectMsgList(RequestBody body) {
        this.mSubscription = mProjectMsgListInteractorImpl.getProjectMsgList(this, body);
    }

    @Override
    public void success(ProjectMsgListEntity data) {
        super.success(data);
        mView.getProjectMsgListCompleted(data);
    }
}
