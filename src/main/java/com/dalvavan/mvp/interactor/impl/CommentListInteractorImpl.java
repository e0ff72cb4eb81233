/*
 * Sends the caller's RequestBody to the commentList service method, applies the
 * TransformUtils.defaultSchedulers() transformer and passes each CommentListEntity to a
 * RequestCallBack. The entity's isSuccess flag selects success. A failure reports the first
 * TenantError's message together with its code, or a localized request_failed string when there
 * are no errors to show. Unsubscribing the returned Subscription stops further callbacks.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.interactor.CommentListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class CommentListInteractorImpl implements CommentListInteractor<CommentListEntity> {

    /**
     * Key supplied to RetrofitManager.getInstance; the class holds nothing else.
     */
    private final String API_TYPE = "commentList";

    @Inject
    public CommentListInteractorImpl() {
    }

    @Override
    public Subscription getCommentList(final RequestCallBack<CommentListEntity> requestCallBack, RequestBody body) {

        return RetrofitManager.getInstance(API_TYPE)
                .commentList(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CommentListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the observable carry only their message text to the
                        // callback.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentListEntity commentListEntity) {
                        if (commentListEntity.isSuccess()) {
                            requestCallBack.success(commentListEntity);
                        }else {
                            ArrayList<TenantError> tenantErrors = commentListEntity.getErrors();
                            // The size check keeps get(0) from running on an empty list. For
                            // example, errors [{"too long", c}] report onError("too long", c).
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
