/*
 * Loads the detail of one project message, named by pioneerProjectMsgId, and passes the
 * ProjectMsgDetailEntity result to the view. Construction sets the inherited reqType, and
 * getProjectMsgDetail starts the interactor call and stores its handle in mSubscription. success
 * calls the base implementation first and then the view's completion method.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectMsgDetailEntity;
import com.dalvavan.mvp.interactor.ProjectMsgDetailInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectMsgDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectMsgDetailView;

import javax.inject.Inject;

public class ProjectMsgDetailPresenterImpl  extends BasePresenterImpl<ProjectMsgDetailView, ProjectMsgDetailEntity> {
    private final String API_TYPE = "projectMsgDetail";

    private ProjectMsgDetailInteractor mProjectMsgDetailInteractorImpl;

    @Inject
    public ProjectMsgDetailPresenterImpl(ProjectMsgDetailInteractorImpl ProjectMsgDetailInteractor) {
        mProjectMsgDetailInteractorImpl = ProjectMsgDetailInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProjectMsgDetailEntity.class);
    }

    public void getProjectMsgDetail(String pioneerProjectMsgId) {
        this.mSubscription = mProjectMsgDetailInteractorImpl.getProjectMsgDetail(this, pioneerProjectMsgId);
    }

    @Override
    public void success(ProjectMsgDetailEntity data) {
        // mView must be set by the time a result arrives, or the next line throws a
        // NullPointerException.
        super.success(data);
        mView.getProjectMsgDetailCompleted(data);
    }
}
