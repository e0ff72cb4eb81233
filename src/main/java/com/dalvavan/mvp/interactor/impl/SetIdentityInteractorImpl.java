/*
 * Sets the identity for an account by passing its accountId string through the RetrofitManager
 * instance keyed by API_TYPE, then reports the BaseErrorEntity reply to a RequestCallBack. Unlike
 * the neighbouring interactors, it sends no request body. Success comes from isSuccess. Otherwise
 * the reply's message is reported when non-empty, or else the localized request_failed text.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SetIdentityInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SetIdentityInteractorImpl implements SetIdentityInteractor<BaseErrorEntity> {
    private final String API_TYPE = "setIdentity";

    @Inject
    public SetIdentityInteractorImpl() {

    }

    @Override
    public Subscription setIdentity(final RequestCallBack<BaseErrorEntity> callback, String accountId) {
        // accountId is forwarded as is; this method does not check it for null or empty values.
        return RetrofitManager.getInstance(API_TYPE).setIdentity(accountId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go straight to the callback with the throwable's message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseErrorEntity) {
                        if (baseErrorEntity.isSuccess()) {
                            callback.success(baseErrorEntity);
                        } else {
                            String msg = baseErrorEntity.getMessage();
                            // A null or "" message both fall back to R.string.request_failed,
                            // resolved through the Application instance.
                            if(!TextUtils.isEmpty(msg)){
                                callback.onError(msg);
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
