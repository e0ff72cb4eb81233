/*
 * Handles the accept-community-norms request: it starts the interactor with itself as the callback
 * and forwards the resulting BaseErrorEntity to the view after the base presenter has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.AcceptNormsInteractor;
import com.dalvavan.mvp.interactor.impl.AcceptNormsInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AcceptNormsView;

import javax.inject.Inject;

public class AcceptNormsPresenterImpl extends BasePresenterImpl<AcceptNormsView, BaseErrorEntity> {
    private final String API_TYPE = "acceptCommunityNorms";
    private AcceptNormsInteractor mAcceptNormsInteractorImpl;

    @Inject
    public AcceptNormsPresenterImpl(AcceptNormsInteractorImpl AcceptNormsInteractor) {
        mAcceptNormsInteractorImpl = AcceptNormsInteractor;
        // Stores this presenter's key in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void acceptNorms() {
        // Keeps the new Subscription in mSubscription, replacing any earlier reference.
        mSubscription = mAcceptNormsInteractorImpl.acceptNorms(this);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // Base handling runs before the view callback.
        super.success(data);
        mView.acceptNormsCompleted(data);
    }
}
