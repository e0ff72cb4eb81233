/*
 * Presenter that sends a follow request for an account ID through its interactor and reports the
 * BaseErrorEntity response to its view. The inherited request type is set at construction,
 * beforeRequest prepares the base class with the response class, and success passes the entity to
 * the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.FollowInteractor;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FollowView;

import javax.inject.Inject;

public class FollowPresenterImpl
        extends BasePresenterImpl<FollowView, BaseErrorEntity> {

    private final String API_TYPE = "follow";

    private FollowInteractor mFollowInteractorImpl;

    @Inject
    public FollowPresenterImpl(FollowInteractorImpl FollowInteractor) {
        this.mFollowInteractorImpl = FollowInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(BaseErrorEntity.class);
    }

    public void follow(String accountId) {
        // The accountId goes through unchanged, and the returned handle replaces whatever the
        // inherited mSubscription field held.
        mSubscription = mFollowInteractorImpl.follow(this, accountId);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.followCompleted(data);
    }

}
