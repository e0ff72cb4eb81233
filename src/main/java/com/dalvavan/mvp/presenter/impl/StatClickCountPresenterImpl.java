/*
 * Passes a banner id string to the interactor's statClickCount call, with this presenter as the
 * callback, and forwards the BaseErrorEntity reply to StatClickCountView. reqType is fixed to
 * "statClickCount" at construction, and the subscription is kept in mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.StatClickCountInteractor;
import com.dalvavan.mvp.interactor.impl.StatClickCountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.StatClickCountView;

import javax.inject.Inject;

public class StatClickCountPresenterImpl extends BasePresenterImpl<StatClickCountView, BaseErrorEntity> {
    private StatClickCountInteractor mStatClickCountInteractorImpl;
    private final String API_TYPE = "statClickCount";

    @Inject
    public StatClickCountPresenterImpl(StatClickCountInteractorImpl StatClickCountInteractor) {
        mStatClickCountInteractorImpl = StatClickCountInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands the base class the same entity type as the presenter's second type parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void statClickCount(String bannerId) {
        mSubscription = mStatClickCountInteractorImpl.statClickCount(this, bannerId);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        // This view callback starts with an upper-case letter, unlike the other completion
        // callbacks, so a rename must match the view interface.
        mView.StatClickCountCompleted(data);
    }
}
