/*
 * Loads a project's subject list and hands the result to the view as a
 * ProjectChangedSubjectListEntity. The request body is built by the caller. The constructor sets
 * reqType, and getProjectSubjectList starts the interactor call and keeps its handle in
 * mSubscription. success lets the base class act before it notifies the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProjectChangedSubjectListEntity;
import com.dalvavan.mvp.interactor.ProjectSubjectListInteractor;
import com.dalvavan.mvp.interactor.impl.ProjectSubjectListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProjectSubjectListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProjectSubjectListPresenterImpl  extends BasePresenterImpl<ProjectSubjectListView, ProjectChangedSubjectListEntity> {
    private final String API_TYPE = "projectSubjectList";

    private ProjectSubjectListInteractor mProjectSubjectListInteractorImpl;

    @Inject
    public ProjectSubjectListPresenterImpl(ProjectSubjectListInteractorImpl ProjectSubjectListInteractor) {
        mProjectSubjectListInteractorImpl = ProjectSubjectListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Gives the base class the class object that matches the presenter's entity type parameter,
     * the same type success receives.
     */
    public void beforeRequest() {
        super.beforeRequest(ProjectChangedSubjectListEntity.class);
    }

    public void getProjectSubjectList(RequestBody body) {
        this.mSubscription = mProjectSubjectListInteractorImpl.getProjectSubjectList(this, body);
    }

    @Override
    public void success(ProjectChangedSubjectListEntity data) {
        super.success(data);
        mView.getProjectSubjectListCompleted(data);
    }
}
