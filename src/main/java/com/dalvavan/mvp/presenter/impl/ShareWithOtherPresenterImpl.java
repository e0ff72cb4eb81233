/*
 * Sends an invite-code request body through the injected interactor and hands the BaseErrorEntity
 * reply to ShareWithOtherView. The constructor sets the inherited reqType to "shareWithOther"
 * before any request method can run. shareWithOther passes this presenter to the interactor as the
 * callback and keeps the returned subscription in mSubscription. success runs the base handling
 * first and then calls shareWithOtherCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.ShareWithOtherInteractor;
import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ShareWithOtherView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ShareWithOtherPresenterImpl extends BasePresenterImpl<ShareWithOtherView, BaseErrorEntity> {
      private ShareWithOtherInteractor mShareWithOtherInteractorImpl;
    /**
     * Request-type tag that the constructor copies into the inherited reqType.
     */
    private final String API_TYPE = "shareWithOther";
    @Inject
    public ShareWithOtherPresenterImpl(ShareWithOtherInteractorImpl ShareWithOtherInteractor) {
        mShareWithOtherInteractorImpl = ShareWithOtherInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void shareWithOther(RequestBody inviteCodeRb) {
        // Each call overwrites mSubscription, so only the latest subscription stays referenced
        // here.
        mSubscription = mShareWithOtherInteractorImpl.shareWithOther(this, inviteCodeRb);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);

        mView.shareWithOtherCompleted(data);
    }
}
