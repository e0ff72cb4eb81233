/*
 * Sends the interactor's readMessageRemark request with no arguments and reports the
 * BaseErrorEntity reply to the view. The constructor stores the interactor and sets reqType to
 * "readMessageMark", and beforeRequest passes BaseErrorEntity.class up to the base presenter.
 * readMessageRemark starts the call and stores its subscription. success lets the base class
 * process the reply before calling readMessageRemarkCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.ReadMessageRemarkInteractor;
import com.dalvavan.mvp.interactor.impl.ReadMessageRemarkInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ReadMessageRemarkView;

import javax.inject.Inject;

public class ReadMessageMarkPresenterImpl extends BasePresenterImpl<ReadMessageRemarkView, BaseErrorEntity> {
    private final String API_TYPE = "readMessageMark";

    private ReadMessageRemarkInteractor mReadMessageRemarkInteractorImpl;

    @Inject
    public ReadMessageMarkPresenterImpl(ReadMessageRemarkInteractorImpl readMessageRemarkInteractor){
        this.mReadMessageRemarkInteractorImpl = readMessageRemarkInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void readMessageRemark(){
        // Only the presenter itself is handed to the interactor; a repeated call replaces the
        // stored subscription.
        mSubscription = mReadMessageRemarkInteractorImpl.readMessageRemark(this);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.readMessageRemarkCompleted(data);
    }
}
