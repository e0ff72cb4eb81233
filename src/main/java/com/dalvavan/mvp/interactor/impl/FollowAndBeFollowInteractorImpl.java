/*
 * Requests the list used for following and followers, with no arguments, and reports the reply to
 * a RequestCallBack. The request is built through RetrofitManager, composed with
 * TransformUtils.defaultSchedulers and subscribed with an anonymous Observer. That Observer sends
 * thrown errors and unsuccessful replies to onError, and successful replies to success. An
 * unsuccessful reply reports its first TenantError with its code.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.interactor.FollowAndBeFollowInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FollowAndBeFollowInteractorImpl implements FollowAndBeFollowInteractor<FollowBeFollowEntity> {

    /**
     * Key handed to RetrofitManager.getInstance when the request is built.
     */
    private final String API_TYPE = "followAndBefollowList";

    @Inject
    public FollowAndBeFollowInteractorImpl() {

    }

    @Override
    public Subscription followAndBeFollow(final RequestCallBack<FollowBeFollowEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE)
                .followAndBefollowList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FollowBeFollowEntity>() {
                    // Left empty because all delivery happens in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message from getMessage may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FollowBeFollowEntity followBeFollowEntity) {
                        if (followBeFollowEntity.isSuccess()) {
                            callBack.success(followBeFollowEntity);
                        } else {
                            // Only the first error's message and code are reported. A null list or
                            // an empty list falls back to the request_failed resource string.
                            ArrayList<TenantError> errors = followBeFollowEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
