/*
 * Presenter that loads a comment list. getCommentList() passes a request body to the interactor
 * with this presenter as the callback and keeps the resulting subscription in mSubscription.
 * success() gives the CommentListEntity reply to the view's getCommentListCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.interactor.CommentListInteractor;
import com.dalvavan.mvp.interactor.impl.CommentListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CommentListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CommentListPresenterImpl extends BasePresenterImpl<CommentListView, CommentListEntity> {

    private CommentListInteractor mCommentListInteractorImpl;
    private final String API_TYPE = "commentList";

    @Inject
    public CommentListPresenterImpl(CommentListInteractorImpl CommentListInteractor) {
        this.mCommentListInteractorImpl = CommentListInteractor;
        // The inherited reqType marks this presenter's requests as "commentList".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // Registers CommentListEntity with the base class as the expected response.
        super.beforeRequest(CommentListEntity.class);
    }

    /**
     * 获取评论列表
     * @param body 请求体
     */
    public void getCommentList(RequestBody body) {
        // Repeated calls keep only the newest subscription reference.
        mSubscription = mCommentListInteractorImpl.getCommentList(this, body);
    }

    @Override
    public void success(CommentListEntity data) {
        // Base handling runs before the view is given the list.
        super.success(data);
        mView.getCommentListCompleted(data);
    }

}
