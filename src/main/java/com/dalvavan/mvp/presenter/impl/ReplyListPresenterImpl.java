/*
 * Fetches a reply list for a request body and hands the ReplyListEntity to the view once the base
 * presenter has processed it. reqType is fixed to "replyList" at construction, and beforeRequest
 * registers ReplyListEntity.class with the base class. getReplyList starts the call and passes
 * this presenter along.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ReplyListEntity;
import com.dalvavan.mvp.interactor.ReplyListInteractor;
import com.dalvavan.mvp.interactor.impl.ReplyListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ReplyListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReplyListPresenterImpl extends BasePresenterImpl<ReplyListView, ReplyListEntity> {
    private final String API_TYPE = "replyList";

    private ReplyListInteractor mReplyListInteractorImpl;

    @Inject
    public ReplyListPresenterImpl(ReplyListInteractorImpl replyListInteractor) {
        this.mReplyListInteractorImpl = replyListInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ReplyListEntity.class);
    }

    public void getReplyList(RequestBody requestBody) {
        // Each call overwrites mSubscription with the newest subscription.
        mSubscription = mReplyListInteractorImpl.getReplyList(this, requestBody);
    }

    @Override
    public void success(ReplyListEntity data) {
        super.success(data);
        mView.getReplyListCompleted(data);
    }
}
