/*
 * Sends three requests that each carry a caller-built RequestBody: feature, cancel feature and
 * remove feature. Each reply goes to a RequestCallBack. The three methods differ only in which
 * RetrofitManager call they make, and the Observer logic after that is the same in all of them, so
 * a change to reply handling has to be made three times. Failures use the reply's own message
 * string rather than a TenantError list, so error codes never reach the callback from this class.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.FeatureInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class FeatureInteractorImpl implements FeatureInteractor<BaseErrorEntity> {

    /**
     * Key given to RetrofitManager.getInstance by all three methods.
     */
    private final String API_TYPE = "feature";

    @Inject
    public FeatureInteractorImpl() {

    }

    @Override
    public Subscription feature(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .featured(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {

                    // Empty because the reply is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null for an exception built without a message, and
                        // that null is passed through as it is.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            callBack.success(baseEntity);
                        } else {
                            // TextUtils.isEmpty treats both a null message and a zero-length
                            // message as missing. Either one falls back to the generic
                            // request_failed string.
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

    @Override
    public Subscription featureCancel(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .cancelFeatured(requestBody)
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
                    public void onNext(BaseErrorEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            callBack.success(baseEntity);
                        } else {
                            // The server message is used whenever it has at least one character.
                            // Otherwise the generic string is used.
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

    @Override
    public Subscription featureRemove(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .removeFeatured(requestBody)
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
                    public void onNext(BaseErrorEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            callBack.success(baseEntity);
                        } else {
                            // Same fallback rule as in the other two methods: a non-empty server
                            // message first, then request_failed.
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
