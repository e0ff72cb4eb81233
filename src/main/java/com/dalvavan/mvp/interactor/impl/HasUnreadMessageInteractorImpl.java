/*
 * Asks the server whether unread messages exist and hands the entity to a RequestCallBack. The
 * request takes no arguments. The observable from RetrofitManager is composed with the shared
 * scheduler transformer and subscribed at once, so the call starts when hasUnreadMessage is
 * invoked. Entities with isSuccess() true go to success(). Otherwise the first server error, or a
 * localized default, goes to onError. Thrown errors pass only their message onward.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.interactor.HasUnreadMessageInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class HasUnreadMessageInteractorImpl implements HasUnreadMessageInteractor<HasUnreadMessageEntity> {
    /**
     * Name given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "hasUnreadMessageInfo";

    @Inject
    public HasUnreadMessageInteractorImpl() {
    }

    @Override
    public Subscription hasUnreadMessage(RequestCallBack<HasUnreadMessageEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).hasUnreadMessageInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<HasUnreadMessageEntity>() {

                    // Left empty, since every outcome is already delivered from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback sees only getMessage(), which can be null. The exception
                        // type and stack are dropped.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HasUnreadMessageEntity hasUnreadMessageEntity) {
                        if (hasUnreadMessageEntity.isSuccess()) {
                            callBack.success(hasUnreadMessageEntity);
                        } else {
                            // Both a null list and an empty list fall back to request_failed.
                            // Otherwise only the first error's message and code reach the
                            // callback.
                            ArrayList<TenantError> errors = hasUnreadMessageEntity.getErrors();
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
