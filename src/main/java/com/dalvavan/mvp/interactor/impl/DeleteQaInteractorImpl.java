/*
 * Turns two network calls, deleteComment and deleteQa, into callbacks on a RequestCallBack. Each
 * method gets the client from RetrofitManager under the API_TYPE key, applies the shared
 * TransformUtils transformer and subscribes an Observer. That Observer maps the BaseErrorEntity
 * reply to success or to an error message. The two methods differ only in the client call they
 * make. Neither keeps state between calls, so they can run in any order, and the Subscription each
 * returns is the caller's handle for unsubscribing.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.DeleteQaInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class DeleteQaInteractorImpl implements DeleteQaInteractor<BaseErrorEntity> {
    /**
     * Key passed to RetrofitManager.getInstance by both methods of this class.
     */
    private final String API_TYPE = "deleteQa";

    @Inject
    public DeleteQaInteractorImpl() {
    }

    @Override
    public Subscription deleteComment(final RequestCallBack<BaseErrorEntity> callBack, RequestBody body) {
        // The request body goes to the client unchanged, and nothing is sent until subscribe runs
        // at the end of this chain.
        return RetrofitManager.getInstance(API_TYPE).deleteComment(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    // Completion is ignored, so the caller hears only through success or onError
                    // from the two handlers below.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream reaches the caller as the exception's message,
                        // which is null when the Throwable was built without one.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity result) {
                        // A reply that reports failure goes to onError. A non-empty server message
                        // is passed through. A null or empty one falls back to the localized
                        // request_failed string, because TextUtils.isEmpty covers both cases; for
                        // example a message of "" yields the fallback text.
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            String message = result.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                callBack.onError(message);
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    @Override
    public Subscription deleteQa(final RequestCallBack<BaseErrorEntity> callBack, RequestBody body) {
        // Same flow as deleteComment except for the client call, so a change to the error mapping
        // must be made in both Observers to keep them in step.
        return RetrofitManager.getInstance(API_TYPE).deleteQa(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity result) {
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            String message = result.getMessage();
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
