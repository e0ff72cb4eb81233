/*
 * Presenter that sends a life-diary agreement request through its interactor. The request takes no
 * arguments. It reports the BaseErrorEntity response to its view. The constructor sets the
 * inherited request type, beforeRequest prepares the base class for BaseErrorEntity,
 * lifeDiaryAgree starts the call and keeps its handle, and success runs the base handling before
 * it calls the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.LifeDiaryAgreeInteractor;
import com.dalvavan.mvp.interactor.impl.LifeDiaryAgreeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.LifeDiaryAgreeView;

import javax.inject.Inject;

public class LifeDiaryAgreePresenterImpl
        extends BasePresenterImpl<LifeDiaryAgreeView, BaseErrorEntity> {

    private final String API_TYPE = "lifeDiaryAgree";

    private LifeDiaryAgreeInteractor mLifeDiaryAgreeInteractorImpl;

    @Inject
    public LifeDiaryAgreePresenterImpl(LifeDiaryAgreeInteractorImpl LifeDiaryAgreeInteractor) {
        this.mLifeDiaryAgreeInteractorImpl = LifeDiaryAgreeInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(BaseErrorEntity.class);
    }

    public void lifeDiaryAgree() {
        // Only this presenter is passed to the interactor, and the handle it returns overwrites
        // the inherited mSubscription field.
        mSubscription = mLifeDiaryAgreeInteractorImpl.lifeDiaryAgree(this);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.lifeDiaryAgreeCompleted(data);
    }

}
