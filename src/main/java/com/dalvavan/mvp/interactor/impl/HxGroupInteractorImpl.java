/*
 * Fetches group data for a group-id request body and reports it to a RequestCallBack. Unlike
 * interactors that read isSuccess(), this one judges the response by its code string and message
 * field. The RetrofitManager observable is composed with the shared scheduler transformer and
 * subscribed. Only the one-argument onError is used, so the callback never receives an error code
 * from this path.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.interactor.HxGroupInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class HxGroupInteractorImpl implements HxGroupInteractor<HxGroupEntity> {
    /**
     * Name passed to RetrofitManager.getInstance for this call.
     */
    private final String API_TYPE = "listByHxGroupId";

    @Inject
    public HxGroupInteractorImpl() {
    }

    @Override
    public Subscription getHxGroup(RequestCallBack<HxGroupEntity> callBack, RequestBody groupId) {
        return RetrofitManager.getInstance(API_TYPE).listByHxGroupId(groupId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<HxGroupEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards only the exception's message, which can be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HxGroupEntity hxGroupEntity) {
                        // The comparison is written on the literal, so a null code fails the check
                        // rather than throwing. Any code other than exactly "200" is treated as a
                        // failure.
                        if ("200".equals(hxGroupEntity.getCode())) {
                            callBack.success(hxGroupEntity);
                        } else {
                            // TextUtils.isEmpty is true for both null and "", so either case uses
                            // the localized fallback.
                            if (!TextUtils.isEmpty(hxGroupEntity.getMessage())) {
                                callBack.onError(hxGroupEntity.getMessage());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
