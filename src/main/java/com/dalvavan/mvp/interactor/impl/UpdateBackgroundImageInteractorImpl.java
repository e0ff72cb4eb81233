/*
 * Uploads a background-image update as a prepared request body and turns the reply into one
 * RequestCallBack call. The request goes through the service that RetrofitManager returns for
 * API_TYPE, with the TransformUtils.defaultSchedulers() transformer applied before subscribing. A
 * reply whose isSuccess() is true reaches success(). Otherwise, and for stream errors, onError()
 * is called.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.UpdateBackgroundImageInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class UpdateBackgroundImageInteractorImpl implements UpdateBackgroundImageInteractor<BaseErrorEntity> {

    /**
     * Key handed to RetrofitManager.getInstance on each call.
     */
    private final String API_TYPE = "updateBackgroundImage";

    @Inject
    public UpdateBackgroundImageInteractorImpl() {
    }

    @Override
    public Subscription updateBackgroundImage(final RequestCallBack<BaseErrorEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).updateBackgroundImage(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the throwable's message as it is, and that message may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseErrorEntity) {
                        if (baseErrorEntity.isSuccess()) {
                            callback.success(baseErrorEntity);
                        } else {
                            String msg = baseErrorEntity.getMessage();
                            // TextUtils.isEmpty treats null and "" alike, so a reply with either
                            // value falls back to the request_failed string resource.
                            if(!TextUtils.isEmpty(msg)) {
                                callback.onError(msg);
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
