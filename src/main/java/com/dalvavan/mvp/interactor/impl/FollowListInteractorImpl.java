/*
 * Fetches one of two follow lists with the same caller-built RequestBody and reports the reply to
 * a RequestCallBack. The type argument picks the request: followList or beFollowList. The two
 * branches subscribe different Observers that report failures differently. The followList branch
 * reports the first TenantError with its code. The beFollowList branch reports the reply's message
 * string, so no code is passed on. Both branches fall back to the request_failed string when they
 * find nothing to report, and both return the Subscription for the caller to unsubscribe.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FollowEntity;
import com.dalvavan.mvp.interactor.FollowListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class FollowListInteractorImpl implements FollowListInteractor<FollowEntity> {

    /**
     * Key handed to RetrofitManager.getInstance in both branches.
     */
    private final String API_TYPE = "followList";

    @Inject
    public FollowListInteractorImpl() {
    }

    @Override
    public Subscription getFollowList(final RequestCallBack<FollowEntity> callBack, RequestBody requestBody, int type) {
        // Only 0 selects followList. Any other value selects beFollowList, so 1, 2 or -1 all go
        // down the else branch.
        if (type == 0) {
            return RetrofitManager.getInstance(API_TYPE)
                    .followList(requestBody)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<FollowEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception message can be null, and it is forwarded unchanged.
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(FollowEntity entity) {
                            if (entity.isSuccess()) {
                                callBack.success(entity);
                            } else {
                                // Only the first TenantError is reported, with its message and its
                                // code. A null or empty list uses the generic string.
                                ArrayList<TenantError> errors = entity.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callBack.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        }
                    });
        } else {
            // For every value of type other than 0, the request goes through beFollowList instead.
            return RetrofitManager.getInstance(API_TYPE)
                    .beFollowList(requestBody)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<FollowEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same handling as in the other branch: getMessage may be null.
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(FollowEntity baseEntity) {
                            if (baseEntity.isSuccess()) {
                                callBack.success(baseEntity);
                            } else {
                                // This branch reads the reply's message instead of its error list.
                                // A null or zero-length message leads to the generic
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
    }
}
