/*
 * Presenter that loads the remark list of a subject and passes a RemarkListEntity to
 * SubjectRemarkListView. The constructor stores the interactor and sets the request type.
 * beforeRequest registers RemarkListEntity with the base presenter. getSubjectRemarkList sends a
 * caller-built request body with this presenter as callback, and success forwards the result after
 * the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.interactor.SubjectRemarkListInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectRemarkListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectRemarkListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectRemarkListPresenterImpl extends BasePresenterImpl<SubjectRemarkListView, RemarkListEntity> {

    private final String API_TYPE = "subjectRemarkList";
    private SubjectRemarkListInteractor mSubjectRemarkListInteractorImpl;

    @Inject
    public SubjectRemarkListPresenterImpl(SubjectRemarkListInteractorImpl SubjectRemarkListInteractor) {
        mSubjectRemarkListInteractorImpl = SubjectRemarkListInteractor;
        // Inherited reqType, set once per instance from API_TYPE.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class given here matches the result type argument of BasePresenterImpl.
        super.beforeRequest(RemarkListEntity.class);
    }

    public void getSubjectRemarkList(RequestBody params) {
        // The body is passed through unchanged. A new call replaces the earlier subscription in
        // mSubscription.
        mSubscription = mSubjectRemarkListInteractorImpl.getSubjectRemarkList(this, params);
    }

    @Override
    public void success(RemarkListEntity remarkListEntity) {
        super.success(remarkListEntity);
        // Runs after super.success has completed.
        mView.getSubjectRemarkListCompleted(remarkListEntity);
    }
}
