/*
 * Looks up chat accounts for a request body of account ids and returns the resulting entity
 * through a RequestCallBack. The RetrofitManager observable is composed with the shared scheduler
 * transformer and subscribed straight away. A failed entity is reduced to its first server error,
 * with message and code, or to the localized request_failed string when no errors are listed. A
 * thrown exception reaches the callback as its message only. The returned Subscription can be
 * unsubscribed to suppress late callbacks.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.HuanXinAccountEntity;
import com.dalvavan.mvp.interactor.HuanXingAccountInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class HuanXingAccountInteractorImpl implements HuanXingAccountInteractor<HuanXinAccountEntity> {
    /**
     * Name handed to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "getHuanxinAccountsByAccountIds";

    @Inject
    public HuanXingAccountInteractorImpl() {
    }

    @Override
    public Subscription getHuanXinAccount(RequestCallBack<HuanXinAccountEntity> callBack, RequestBody accountIds) {
        return RetrofitManager.getInstance(API_TYPE).getHuanxinAccountsByAccountIds(accountIds)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<HuanXinAccountEntity>() {

                    // No completion callback is needed, since success and failure are both
                    // reported earlier.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message may be null, and that null is passed on as-is.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HuanXinAccountEntity huanXinAccountEntity) {
                        if (huanXinAccountEntity.isSuccess()) {
                            callBack.success(huanXinAccountEntity);
                        } else {
                            // With errors [A, B, C], the callback gets A's message and A's code.
                            // Later errors are ignored.
                            ArrayList<TenantError> errors = huanXinAccountEntity.getErrors();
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
