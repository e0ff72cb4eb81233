/*
 * Fetches a chat message list by sending the caller's RequestBody through RetrofitManager, applies
 * the TransformUtils.defaultSchedulers() transformer and maps each RoamEntity response onto a
 * RequestCallBack. Only a code equal to the string "200" counts as success. Other responses go to
 * onError with the server message or a localized fallback. Unsubscribing the returned Subscription
 * stops further callbacks.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.hyphenate.easeui.model.RoamEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.ChatMessageListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ChatMessageListInteractorImpl implements ChatMessageListInteractor<RoamEntity> {

    /**
     * Key handed to RetrofitManager.getInstance and the only field, so one instance can serve
     * repeated calls.
     */
    private final String API_TYPE = "chatMessageList";

    @Inject
    public ChatMessageListInteractorImpl() {
    }

    @Override
    public Subscription getChatMessageList(final RequestCallBack<RoamEntity> requestCallBack, RequestBody body) {

        return RetrofitManager.getInstance(API_TYPE)
                .chatMessageList(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<RoamEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the observable signals ends here, and only the throwable's
                        // message text reaches the callback.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(RoamEntity data) {
                        // The literal comes first, so a null code fails without an exception. For
                        // example, code "200" succeeds, code "500" with message "busy" reports
                        // "busy", and a null code with an empty message reports request_failed.
                        if ("200".equals(data.getCode())) {
                            requestCallBack.success(data);
                        } else if (!TextUtils.isEmpty(data.getMessage())) {
                            requestCallBack.onError(data.getMessage());
                        } else {
                            requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
