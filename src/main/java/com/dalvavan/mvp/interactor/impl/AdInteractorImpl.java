/*
 * Fetches an ad by passing a caller-built parameter map to RetrofitManager's getAdByCode, then
 * reports the response to a RequestCallBack. The stream is composed with
 * TransformUtils.defaultSchedulers(). The Observer forwards successful payloads, the first server
 * error with its code, or the localized request_failed text when the error list is null or empty.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AdEntity;
import com.dalvavan.mvp.interactor.AdInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AdInteractorImpl implements AdInteractor<AdEntity> {
    private final String API_TYPE = "getAdByCode";

    @Inject
    public AdInteractorImpl() {
    }


    @Override
    public Subscription getAd(final RequestCallBack<AdEntity> callback, HashMap<String, Object> input) {
        // The input map is passed through untouched, so its keys and values are entirely the
        // caller's choice.
        return RetrofitManager.getInstance(API_TYPE).getAdByCode(input).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AdEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message may be null, and it is forwarded without change.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AdEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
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
