/*
 * Fetches the message list for a caller-built RequestBody and passes the outcome to a
 * RequestCallBack. getMessageList sends rb through messageList on the RetrofitManager service for
 * API_TYPE and applies TransformUtils.defaultSchedulers. It subscribes an Observer that sends a
 * true isSuccess to success and every other outcome to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.mvp.interactor.MessageListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class MessageListInteractorImpl implements MessageListInteractor<MessageEntity> {
    private final String API_TYPE = "messageList";

    @Inject
    public MessageListInteractorImpl() { }

    @Override
    public Subscription getMessageList(final RequestCallBack<MessageEntity> callback, RequestBody rb) {
        return RetrofitManager.getInstance(API_TYPE).messageList(rb)
                .compose(TransformUtils.<MessageEntity>defaultSchedulers())
                .subscribe(new Observer<MessageEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors carry no code here and reach the callback as a
                        // message only, which may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MessageEntity data) {
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                // Checking for both null and empty keeps get(0) from throwing on a
                                // failure that has no details.
                                if (errors != null && errors.size() > 0) {
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}
