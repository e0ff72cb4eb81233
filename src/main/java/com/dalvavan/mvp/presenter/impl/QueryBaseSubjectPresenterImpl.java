/*
 * Queries one subject's base information by id and hands the SubjectBaseInfoEntity result to the
 * view. The constructor stores the interactor and sets reqType to "queryBaseSubjectById", and
 * beforeRequest supplies the entity class to the base presenter. queryBaseSubject starts the call
 * and passes this presenter along. success runs the base handling first and then notifies the
 * view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SubjectBaseInfoEntity;
import com.dalvavan.mvp.interactor.QueryBaseSubjectInteractor;
import com.dalvavan.mvp.interactor.impl.QueryBaseSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.QueryBaseSubjectView;

import javax.inject.Inject;

public class QueryBaseSubjectPresenterImpl extends BasePresenterImpl<QueryBaseSubjectView, SubjectBaseInfoEntity> {
    private final String API_TYPE = "queryBaseSubjectById";

    private QueryBaseSubjectInteractor mQueryBaseSubjectInteractorImpl;

    @Inject
    public QueryBaseSubjectPresenterImpl(QueryBaseSubjectInteractorImpl QueryBaseSubjectInteractor){
        this.mQueryBaseSubjectInteractorImpl = QueryBaseSubjectInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectBaseInfoEntity.class);
    }

    public void queryBaseSubject(String subjectId){
        // The subjectId string goes straight to the interactor; the returned subscription replaces
        // whatever mSubscription held before.
        mSubscription = mQueryBaseSubjectInteractorImpl.queryBaseSubject(this, subjectId);
    }

    @Override
    public void success(SubjectBaseInfoEntity data) {
        super.success(data);
        mView.queryBaseSubjectCompleted(data);
    }
}
