/*
 * Queries the reply list with the caller's request body and maps the single response onto a
 * RequestCallBack. When isSuccess() is true the whole entity goes to callBack.success. Otherwise
 * the first TenantError's message and code are sent to callBack.onError, or the localized
 * request_failed string when no errors came back. Stream errors forward only the throwable's
 * message, and the returned Subscription allows cancelling.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ReplyListEntity;
import com.dalvavan.mvp.interactor.ReplyListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ReplyListInteractorImpl implements ReplyListInteractor<ReplyListEntity> {

    private final String API_TYPE = "replyList";

    @Inject
    public ReplyListInteractorImpl() {
    }

    @Override
    public Subscription getReplyList(RequestCallBack<ReplyListEntity> callBack, RequestBody requestBody) {

        return RetrofitManager.getInstance(API_TYPE).replyList(requestBody).compose(TransformUtils.<ReplyListEntity>defaultSchedulers()).subscribe(new Observer<ReplyListEntity>() {
            @Override
            public void onNext(ReplyListEntity replyListEntity) {
                if (replyListEntity.isSuccess()) {
                    callBack.success(replyListEntity);
                } else {
                    ArrayList<TenantError> tenantErrors = replyListEntity.getErrors();
                    if (tenantErrors != null && tenantErrors.size() > 0) {
                        // For errors [E1, E2], onError receives E1's message and code. E2 is
                        // dropped.
                        callBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reached for failures before any response entity exists, so no TenantError code
                // is available.
                callBack.onError(e.getMessage());
            }
        });
    }


}
