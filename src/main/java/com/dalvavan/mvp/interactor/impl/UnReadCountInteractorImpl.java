/*
 * Requests an unread count without any parameters and delivers it to a RequestCallBack. A
 * successful response reaches success; an unsuccessful one or a thrown failure reaches onError.
 * The returned Subscription lets the caller stop the request and its callback.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.UnReadCountEntity;
import com.dalvavan.mvp.interactor.UnReadCountInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UnReadCountInteractorImpl implements UnReadCountInteractor<UnReadCountEntity> {

    /**
     * Key passed to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "unreadCount";

    @Inject
    public UnReadCountInteractorImpl() {
    }

    @Override
    public Subscription getUnReadCount(final RequestCallBack<UnReadCountEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE)
                .unReadCount()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UnReadCountEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message goes to the callback, and it may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UnReadCountEntity unReadCountEntity) {
                        if (unReadCountEntity.isSuccess()) {
                            callBack.success(unReadCountEntity);
                        } else {
                            ArrayList<TenantError> list = unReadCountEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // The first server error is reported with its message and code;
                                // any others are ignored.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // If the server sends no error entries, the localized
                                // request_failed string is used.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
