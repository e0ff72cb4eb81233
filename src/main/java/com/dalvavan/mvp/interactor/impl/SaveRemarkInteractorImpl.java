/*
 * Posts a remark from the caller's request body and maps the single UpperBaseEntity response onto
 * a RequestCallBack. A code string equal to "200" counts as success. Any other code sends the
 * entity's message, or the localized request_failed text, to callBack.onError. Stream failures
 * forward the throwable's message, and the Subscription returned lets the caller stop delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SaveRemarkInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SaveRemarkInteractorImpl implements SaveRemarkInteractor<UpperBaseEntity> {

    private final String API_TYPE = "remarkSave";
    @Inject
    public SaveRemarkInteractorImpl() {
    }

    @Override
    public Subscription saveRemark(RequestCallBack<UpperBaseEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).saveRemark(requestBody).compose(TransformUtils.<UpperBaseEntity>defaultSchedulers()).subscribe(new Observer<UpperBaseEntity>() {
            @Override
            public void onNext(UpperBaseEntity upperBaseEntity) {
                // With the literal first, a response with a null code takes the error branch
                // instead of throwing.
                if ("200".equals(upperBaseEntity.getCode())) {
                    callBack.success(upperBaseEntity);
                } else {
                    // A code of "400" with message null or "" yields request_failed; with a
                    // non-empty message, that message is passed on unchanged.
                    if (!TextUtils.isEmpty(upperBaseEntity.getMessage())) {
                        callBack.onError(upperBaseEntity.getMessage());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

        });
    }

}
