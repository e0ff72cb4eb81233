/*
 * Sends requests to pin or unpin a person and reports the outcome to a PersonTopView. Both
 * personTop and cancelPersonTop pass the caller's request body to the interactor, with this
 * presenter as callback. Both responses are read as a BaseErrorEntity and end up in the same
 * success handler. That handler calls the base presenter and then the view's personTopCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.PersonTopInteractor;
import com.dalvavan.mvp.interactor.impl.PersonTopInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PersonTopView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PersonTopPresenterImpl extends BasePresenterImpl<PersonTopView, BaseErrorEntity> {
    private final String API_TYPE = "personalTop";
    private PersonTopInteractor mPersonTopInteractorImpl;

    @Inject
    public PersonTopPresenterImpl(PersonTopInteractorImpl PersonTopInteractor) {
        mPersonTopInteractorImpl = PersonTopInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void personTop(RequestBody body) {
        // Both this method and cancelPersonTop write to mSubscription, so starting one drops the
        // reference to the other's subscription.
        mSubscription = mPersonTopInteractorImpl.personTop(this, body);
    }

    public void cancelPersonTop(RequestBody body) {
        mSubscription = mPersonTopInteractorImpl.cancelPersonTop(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        // The view gets the same callback for pin and unpin, and cannot tell from this call alone
        // which request finished.
        mView.personTopCompleted(data);
    }
}
