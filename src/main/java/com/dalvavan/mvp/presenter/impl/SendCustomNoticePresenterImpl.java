/*
 * Presenter for the "sendCustomNoticeMessage" request. sendCustomNotice() passes the RequestBody
 * and this presenter to the interactor and keeps the returned subscription in mSubscription.
 * success() lets the base class handle the UpperBaseEntity and then calls
 * sendCustomNoticeCompleted on the view. beforeRequest() passes UpperBaseEntity.class, which
 * matches the class's declared entity type.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.SendCustomNoticeInteractor;
import com.dalvavan.mvp.interactor.impl.SendCustomNoticeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SendCustomNoticeView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SendCustomNoticePresenterImpl extends BasePresenterImpl<SendCustomNoticeView, UpperBaseEntity> {

    private final String API_TYPE = "sendCustomNoticeMessage";

    @Inject
    public SendCustomNoticePresenterImpl(SendCustomNoticeInteractorImpl SendCustomNoticeInteractor) {
        mSendCustomNoticeInteractorImpl = SendCustomNoticeInteractor;
        // The inherited reqType is set from API_TYPE, whose value differs from the method name.
        reqType = API_TYPE;
    }

    private SendCustomNoticeInteractor mSendCustomNoticeInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void sendCustomNotice(RequestBody requestBody) {
        // The subscription returned by the interactor replaces any earlier one.
        mSubscription = mSendCustomNoticeInteractorImpl.sendCustomNotice(this, requestBody);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.sendCustomNoticeCompleted(data);
    }
}
