/*
 * Presenter for publishing a comment. commentPublish() sends a request body to the interactor with
 * this presenter as the callback and stores the subscription in mSubscription. success() passes
 * the BaseErrorEntity reply to the view's commentPublishCompleted. reqType and the expected
 * response class come from the constructor and beforeRequest.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.CommentPublishInteractor;
import com.dalvavan.mvp.interactor.impl.CommentPublishInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CommentPublishView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CommentPublishPresenterImpl extends BasePresenterImpl<CommentPublishView, BaseErrorEntity> {

    private CommentPublishInteractor mCommentPublishInteractorImpl;
    private final String API_TYPE = "commentPublish";

    @Inject
    public CommentPublishPresenterImpl(CommentPublishInteractorImpl CommentPublishInteractor) {
        this.mCommentPublishInteractorImpl = CommentPublishInteractor;
        // The inherited reqType labels this presenter's requests as "commentPublish".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Tells the base class to expect a BaseErrorEntity in reply.
        super.beforeRequest(BaseErrorEntity.class);
    }

    /**
     * 发布评论
     */
    public void commentPublish(RequestBody body) {
        // A new call overwrites the previous subscription reference.
        mSubscription = mCommentPublishInteractorImpl.commentPublish(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // The base class handles the reply first, then the view is notified.
        super.success(data);
        mView.commentPublishCompleted(data);
    }

}
