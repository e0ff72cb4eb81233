/*
 * Asks the interactor for the projects a given subject is enrolled in and hands the
 * EnrollProjectListEntity result to ListSubjectProjectView. getListSubjectProject starts the call
 * with this presenter as callback; success runs the base handling first, then notifies the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.dalvavan.mvp.interactor.ListSubjectProjectInteractor;
import com.dalvavan.mvp.interactor.impl.ListSubjectProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ListSubjectProjectView;

import javax.inject.Inject;

/**
 * 查询受试者参加的项目列表
 */
public class ListSubjectProjectPresenterImpl extends BasePresenterImpl<ListSubjectProjectView, EnrollProjectListEntity> {

    private ListSubjectProjectInteractor mListSubjectProjectInteractorImpl;
    private final String API_TYPE = "listSubjectProject";

    @Inject
    public ListSubjectProjectPresenterImpl(ListSubjectProjectInteractorImpl ListSubjectProjectInteractor) {
        this.mListSubjectProjectInteractorImpl = ListSubjectProjectInteractor;
        // reqType is fixed at construction, so it is already set when any request method runs.
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(EnrollProjectListEntity.class);
    }

    /**
     * <查询受试者参加的项目列表>
     *
     * @param subjectId 受试者id
     */
    public void getListSubjectProject(String subjectId) {
        // The subscription is kept in mSubscription; a later call replaces the stored reference.
        mSubscription = mListSubjectProjectInteractorImpl.getListSubjectProject(this, subjectId);
    }

    @Override
    public void success(EnrollProjectListEntity data) {
        super.success(data);
        mView.getListSubjectProjectCompleted(data);
    }

}
