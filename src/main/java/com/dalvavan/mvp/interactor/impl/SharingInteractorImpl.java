/*
 * Posts a sharing request body through the RetrofitManager instance keyed by API_TYPE and reports
 * the UpperBaseEntity reply to a RequestCallBack. The service method called is sharing, while the
 * key string is fissionSharing. Only code "200" counts as success. Any other code is reported with
 * the reply's message, or with the localized request_failed text when that message is empty.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SharingInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SharingInteractorImpl implements SharingInteractor<UpperBaseEntity> {
    /**
     * Key handed to RetrofitManager.getInstance; it is not the name of the service method called.
     */
    private final String API_TYPE = "fissionSharing";

    @Inject
    public SharingInteractorImpl() {

    }

    @Override
    public Subscription fissionSharing(final RequestCallBack<UpperBaseEntity> callback, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).sharing(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures report the throwable's message and skip the code check.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity baseEntity) {
                        // Comparing from the literal keeps a null code from throwing. For example,
                        // code "201" with message "" ends in the request_failed text.
                        if ("200".equals(baseEntity.getCode())) {
                            callback.success(baseEntity);
                        } else {
                            if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                                callback.onError(baseEntity.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
