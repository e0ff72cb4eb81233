/*
 * Submits an appeal built as a JSON RequestBody and reports the outcome to a RequestCallBack. The
 * RetrofitManager call is composed with TransformUtils.defaultSchedulers(). Failed responses are
 * reported through their top-level message rather than an error list, and only the one-argument
 * onError is used, so no error code reaches the caller.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AppealInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AppealInteractorImpl implements AppealInteractor<BaseErrorEntity> {

    /**
     * Handed to RetrofitManager.getInstance for the request.
     */
    private final String API_TYPE = "appeal";

    @Inject
    public AppealInteractorImpl() {
    }

    @Override
    public Subscription appeal(final RequestCallBack<BaseErrorEntity> callback, RequestBody json) {

        return RetrofitManager.getInstance(API_TYPE)
                .appeal(json)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives getMessage() as is, and that may be null.
                        callback.onError(e.getMessage());
                    }


                    @Override
                    public void onNext(BaseErrorEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // When isSuccess() is false, the response's own message is used if it
                            // is non-empty; null or "" falls back to the localized request_failed
                            // text.
                            String msg = data.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                callback.onError(msg);
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
