/*
 * Presenter that sends an appeal as a RequestBody and reports the BaseErrorEntity reply to the
 * view. The constructor sets reqType to "appeal", and beforeRequest registers BaseErrorEntity with
 * the base presenter. The interactor's return value is kept in mSubscription. success runs the
 * base handling before calling appealCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.AppealInteractor;
import com.dalvavan.mvp.interactor.impl.AppealInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AppealView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AppealPresenterImpl extends BasePresenterImpl<AppealView, BaseErrorEntity> {

    private AppealInteractor mAppealInteractorImpl;

    private final String API_TYPE = "appeal";

    @Inject
    public AppealPresenterImpl(AppealInteractorImpl AppealInteractor) {
        mAppealInteractorImpl = AppealInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The response class given here is the same as the presenter's second type parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void appeal(RequestBody body){
        // Each call overwrites the previous handle stored in mSubscription.
        mSubscription = mAppealInteractorImpl.appeal(this,body);
    }

    @Override
    public void success(BaseErrorEntity appealEntity) {
        super.success(appealEntity);
        mView.appealCompleted(appealEntity);
    }
}
