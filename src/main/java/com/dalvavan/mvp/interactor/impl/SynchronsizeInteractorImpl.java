/*
 * Sends a group id to the synchronize endpoint and reports the UpperBaseEntity result through a
 * RequestCallBack. Unlike most interactors here, success is decided by comparing the response code
 * with the string "200" rather than by an isSuccess flag. Failures are reported by the top-level
 * message through the single-argument onError, so no error code is passed on.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SynchronsizeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SynchronsizeInteractorImpl implements SynchronsizeInteractor<UpperBaseEntity> {

    @Inject
    public SynchronsizeInteractorImpl() {
    }

    /**
     * Key selecting the RetrofitManager instance for the synchronize call.
     */
    private final String API_TYPE = "synchronsize";

    @Override
    public Subscription synchronsize(final RequestCallBack<UpperBaseEntity> callback, String hxGroupId) {
        return RetrofitManager.getInstance(API_TYPE).synchronize(hxGroupId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity upperBaseEntity) {
                        // The constant goes first, so a null code fails the check instead of
                        // throwing. Any other value, such as "500", falls into the error branch.
                        if ("200".equals(upperBaseEntity.getCode())){
                            callback.success(upperBaseEntity);
                        }else {
                            // A null or empty message falls back to the request_failed string.
                            if (!TextUtils.isEmpty(upperBaseEntity.getMessage())){
                                callback.onError(upperBaseEntity.getMessage());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
