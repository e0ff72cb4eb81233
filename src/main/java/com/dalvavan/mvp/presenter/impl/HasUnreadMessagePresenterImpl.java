/*
 * Asks whether unread messages exist and reports the answer to a HasUnreadMessageView.
 * hasUnreadMessage takes no arguments: it passes only this presenter to the interactor and keeps
 * the returned subscription, and success forwards the HasUnreadMessageEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.interactor.HasUnreadMessageInteractor;
import com.dalvavan.mvp.interactor.impl.HasUnreadMessageInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.HasUnreadMessageView;

import javax.inject.Inject;

public class HasUnreadMessagePresenterImpl extends BasePresenterImpl<HasUnreadMessageView, HasUnreadMessageEntity> {

    /**
     * The request type string ends in "Info", unlike the class name.
     */
    private final String API_TYPE = "hasUnreadMessageInfo";
    private HasUnreadMessageInteractor mHasUnreadMessageInteractorImpl;

    @Inject
    public HasUnreadMessagePresenterImpl(HasUnreadMessageInteractorImpl HasUnreadMessageInteractor) {
        mHasUnreadMessageInteractorImpl = HasUnreadMessageInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(HasUnreadMessageEntity.class);
    }

    public void hasUnreadMessage() {
        mSubscription = mHasUnreadMessageInteractorImpl.hasUnreadMessage(this);
    }

    @Override
    public void success(HasUnreadMessageEntity data) {
        // The view hears of the result only after super.success has returned.
        super.success(data);
        mView.hasUnreadMessageCompleted(data);
    }
}
