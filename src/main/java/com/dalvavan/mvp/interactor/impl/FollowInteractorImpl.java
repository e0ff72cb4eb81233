/*
 * Sends a follow request for one account id and reports the reply to a RequestCallBack. An
 * unsuccessful reply is described by the reply's own message string, or by the generic
 * request_failed string when that message is empty. Because of this, no error code reaches the
 * callback.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.FollowInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FollowInteractorImpl implements FollowInteractor<BaseErrorEntity> {

    /**
     * Key given to RetrofitManager.getInstance for the request.
     */
    private final String API_TYPE = "follow";

    @Inject
    public FollowInteractorImpl() {
    }

    @Override
    public Subscription follow(final RequestCallBack<BaseErrorEntity> callBack, String accountId) {

        return RetrofitManager.getInstance(API_TYPE)
                .follow(accountId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null exception message is passed through as it is.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            callBack.success(baseEntity);
                        } else {
                            // TextUtils.isEmpty is true for both a null message and a zero-length
                            // message, so either one leads to the generic fallback string.
                            String message = baseEntity.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                callBack.onError(message);
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
