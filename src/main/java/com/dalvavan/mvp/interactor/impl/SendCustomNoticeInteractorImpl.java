/*
 * Sends a custom notice message body through the RetrofitManager instance keyed by API_TYPE and
 * reports back through a RequestCallBack. The response's code string decides the outcome, and only
 * "200" counts as success. Any other code is reported with the server message, or with the
 * localized request_failed text when that message is null or empty.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SendCustomNoticeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SendCustomNoticeInteractorImpl implements SendCustomNoticeInteractor<UpperBaseEntity> {
    /**
     * This key differs from the class name and is the same string as the sendCustomNoticeMessage
     * service method called below.
     */
    private final String API_TYPE = "sendCustomNoticeMessage";

    @Inject
    public SendCustomNoticeInteractorImpl() {

    }

    @Override
    public Subscription sendCustomNotice(final RequestCallBack<UpperBaseEntity> callback, RequestBody  requestBody){
        return RetrofitManager.getInstance(API_TYPE).sendCustomNoticeMessage(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the stream bypass the code check and report just the
                        // throwable's message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity baseEntity) {
                        // The literal on the left keeps a null code from throwing. For example, a
                        // code of null or "404" both take the else branch.
                        if ("200".equals(baseEntity.getCode())) {
                            callback.success(baseEntity);
                        } else {
                            if(!TextUtils.isEmpty(baseEntity.getMessage())){
                                callback.onError(baseEntity.getMessage());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
