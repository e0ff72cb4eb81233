/*
 * Pins an item to a person's top position or removes that pin, using caller-built request bodies,
 * and turns each reply into RequestCallBack calls. personTop and cancelPersonTop share the same
 * RetrofitManager key and the same observer logic, and differ only in which service method they
 * call. Unlike the list-based interactors, failure details come from the single message on
 * BaseErrorEntity, so no error code is ever passed to the callback.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.PersonTopInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class PersonTopInteractorImpl implements PersonTopInteractor<BaseErrorEntity> {
    /**
     * Key given to RetrofitManager.getInstance by both methods, so pinning and unpinning use the
     * service under one key.
     */
    private final String API_TYPE = "personalTop";

    @Inject
    public PersonTopInteractorImpl() {
    }

    @Override
    public Subscription personTop(final RequestCallBack<BaseErrorEntity> callback, RequestBody body) {
        // Sends the pin request. Keep the returned Subscription to cancel delivery to the
        // callback.
        return RetrofitManager.getInstance(API_TYPE).personalTop(body).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>() {

            // Completion is not forwarded to the callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A thrown error is passed on as its message only.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseErrorEntity response) {
                if (response.isSuccess()) {
                    callback.success(response);
                } else {
                    // A failed reply reports its own message. TextUtils.isEmpty treats null and ""
                    // alike, so either one falls back to the localized request_failed string. Both
                    // paths use the one-argument onError.
                    String message = response.getMessage();
                    if (!TextUtils.isEmpty(message)){
                        callback.onError(message);
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }

    @Override
    public Subscription cancelPersonTop(final RequestCallBack<BaseErrorEntity> callback, RequestBody body) {
        // Sends the unpin request under the same key as personTop; the handling below mirrors it
        // step for step.
        return RetrofitManager.getInstance(API_TYPE).cancelPersonalTop(body).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>() {

            // Left empty, as in personTop; only success or onError signals the outcome.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseErrorEntity response) {
                if (response.isSuccess()) {
                    callback.success(response);
                } else {
                    // A non-empty server message is passed through as is. A null or empty message
                    // is replaced by request_failed from application resources.
                    String message = response.getMessage();
                    if (!TextUtils.isEmpty(message)){
                        callback.onError(message);
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }
}
