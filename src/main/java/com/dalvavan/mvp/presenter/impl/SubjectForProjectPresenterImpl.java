/*
 * Presenter for the subject-for-project request. getSubjectForProject sends a RequestBody through
 * the interactor with this presenter attached and stores the subscription. success passes the
 * SubjectForProjectEntity to the view after the base success. The constructor fixes reqType to
 * subjectForProject, and beforeRequest gives the base presenter the entity class.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.mvp.interactor.SubjectForProjectInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectForProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectForProjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectForProjectPresenterImpl extends BasePresenterImpl<SubjectForProjectView, SubjectForProjectEntity> {

    private final String API_TYPE = "subjectForProject";
    private SubjectForProjectInteractor mSubjectForProjectInteractorImpl;

    /**
     * Requires the concrete interactor class for injection, though the stored field is typed as
     * the interface.
     */
    @Inject
    public SubjectForProjectPresenterImpl(SubjectForProjectInteractorImpl SubjectForProjectInteractor) {
        mSubjectForProjectInteractorImpl = SubjectForProjectInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectForProjectEntity.class);
    }

    public void getSubjectForProject(RequestBody requestBody) {
        mSubscription = mSubjectForProjectInteractorImpl.getSubjectForProject(this, requestBody);
    }

    @Override
    public void success(SubjectForProjectEntity data) {
        super.success(data);
        mView.getSubjectForProjectCompleted(data);
    }
}
