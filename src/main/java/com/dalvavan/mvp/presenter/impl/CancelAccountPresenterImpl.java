/*
 * Presenter for the account-cancel request. cancelAccount() sends a request body through the
 * interactor's cancelAccountInfo, passing this presenter as the callback and holding the returned
 * subscription in mSubscription. success() gives the BaseErrorEntity reply to the view's
 * cancelAccountCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.CancelAccountInteractor;
import com.dalvavan.mvp.interactor.impl.CancelAccountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CancelAccountView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CancelAccountPresenterImpl extends BasePresenterImpl<CancelAccountView, BaseErrorEntity> {

    private CancelAccountInteractor mCancelAccountInteractorImpl;
    private final String API_TYPE = "cancelAccount";

    @Inject
    public CancelAccountPresenterImpl(CancelAccountInteractorImpl CancelAccountInteractor) {
        mCancelAccountInteractorImpl = CancelAccountInteractor;
        // The inherited reqType labels requests from this presenter as "cancelAccount".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Tells the base class to expect BaseErrorEntity responses.
        super.beforeRequest(BaseErrorEntity.class);
    }

    /**
     * 注销账号
     */
    public void cancelAccount(RequestBody body) {
        // Only the latest subscription is kept; an earlier one's reference is overwritten.
        mSubscription = mCancelAccountInteractorImpl.cancelAccountInfo(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // Base handling first, then the view is notified with the same entity.
        super.success(data);
        mView.cancelAccountCompleted(data);
    }

}
