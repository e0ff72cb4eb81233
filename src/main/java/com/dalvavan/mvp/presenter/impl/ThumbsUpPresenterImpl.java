/*
 * Presenter for the thumbs-up request, whose reply type is the shared BaseErrorEntity rather than
 * a dedicated entity. thumbsUp sends a RequestBody through the interactor and keeps the
 * subscription, and success forwards the entity to the view's thumbsUpCompleted after the base
 * presenter handles it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.ThumbsUpInteractor;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ThumbsUpPresenterImpl extends BasePresenterImpl<ThumbsUpView, BaseErrorEntity> {

    /**
     * Request tag written to reqType by the constructor.
     */
    private final String API_TYPE = "thumbsUp";
    private ThumbsUpInteractor mThumbsUpInteractorImpl;

    @Inject
    public ThumbsUpPresenterImpl(ThumbsUpInteractorImpl ThumbsUpInteractor) {
        mThumbsUpInteractorImpl = ThumbsUpInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // BaseErrorEntity.class here matches the success type.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void thumbsUp(RequestBody body) {
        mSubscription = mThumbsUpInteractorImpl.thumbsUp(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.thumbsUpCompleted(data);
    }
}
