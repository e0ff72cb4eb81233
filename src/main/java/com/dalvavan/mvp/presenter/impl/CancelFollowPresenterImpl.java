/*
 * Presenter for the cancel-follow request. cancelFollow() passes an account id string, rather than
 * a request body, to the interactor with this presenter as the callback and stores the
 * subscription in mSubscription. success() forwards the BaseErrorEntity reply to the view's
 * cancelFollowCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.CancelFollowInteractor;
import com.dalvavan.mvp.interactor.impl.CancelFollowInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CancelFollowView;

import javax.inject.Inject;

public class CancelFollowPresenterImpl extends BasePresenterImpl<CancelFollowView, BaseErrorEntity> {

    private CancelFollowInteractor mCancelFollowInteractorImpl;
    private final String API_TYPE = "cancelFollow";


    @Inject
    public CancelFollowPresenterImpl(CancelFollowInteractorImpl CancelFollowInteractor) {
        this.mCancelFollowInteractorImpl = CancelFollowInteractor;
        // Sets the inherited reqType label to "cancelFollow" for this presenter's requests.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers BaseErrorEntity as the response type with the base class.
        super.beforeRequest(BaseErrorEntity.class);
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String accountId) {
        // The id is passed through unchanged; any check on it is left to the interactor.
        mSubscription = mCancelFollowInteractorImpl.cancelFollow(this, accountId);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // The base class handles the data before the view's cancelFollowCompleted runs.
        super.success(data);
        mView.cancelFollowCompleted(data);
    }

}
