/*
 * Fetches match data for a project and subject pair and delivers it to the view as a
 * ProjectMatchReqEntity, the type that both beforeRequest and success use. The constructor tags
 * the presenter with its request type, and getProjectMatch starts the call and records its handle
 * in mSubscription. success forwards the data to mView after the base class has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectMatchReqEntity;
import com.dalvavan.mvp.interactor.ProjectMatchInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectMatchInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectMatchView;

import javax.inject.Inject;

public class ProjectMatchPresenterImpl  extends BasePresenterImpl<ProjectMatchView, ProjectMatchReqEntity> {
    private final String API_TYPE = "getProjectMatch";

    private ProjectMatchInteractor mProjectMatchInteractorImpl;

    @Inject
    public ProjectMatchPresenterImpl(ProjectMatchInteractorImpl ProjectMatchInteractor) {
        mProjectMatchInteractorImpl = ProjectMatchInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectMatchReqEntity.class);
    }

    public void getProjectMatch(String projectId, String subjectId) {
        this.mSubscription = mProjectMatchInteractorImpl.getProjectMatch(this, projectId, subjectId);
    }

    @Override
    public void success(ProjectMatchReqEntity data) {
        super.success(data);
        mView.getProjectMatchCompleted(data);
    }
}
