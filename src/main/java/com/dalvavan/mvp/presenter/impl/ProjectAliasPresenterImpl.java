/*
 * Queries all project aliases and passes the result to a ProjectAliasView. The constructor stores
 * the interactor and fixes the inherited request label. getProjectAlias starts the request, with
 * this presenter as callback, and saves the returned subscription. success hands the
 * ProjectAliasEntity to the base presenter first and then to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectAliasEntity;
import com.dalvavan.mvp.interactor.ProjectAliasInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectAliasInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectAliasView;

import javax.inject.Inject;

public class ProjectAliasPresenterImpl extends BasePresenterImpl<ProjectAliasView, ProjectAliasEntity> {
    private final String API_TYPE = "queryAllProjectAlias";
    private ProjectAliasInteractor mProjectAliasInteractorImpl;

    @Inject
    public ProjectAliasPresenterImpl(ProjectAliasInteractorImpl ProjectAliasInteractor) {
        mProjectAliasInteractorImpl = ProjectAliasInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Tells the base presenter which entity class to expect for this presenter's responses.
        super.beforeRequest(ProjectAliasEntity.class);
    }

    public void getProjectAlias() {
        // Takes no arguments. Repeated calls overwrite mSubscription, so only the latest request's
        // subscription stays referenced.
        mSubscription = mProjectAliasInteractorImpl.getProjectAlias(this);
    }

    @Override
    public void success(ProjectAliasEntity data) {
        super.success(data);
        mView.getProjectAliasCompleted(data);
    }
}
