/*
 * Posts a user-info request body to the mobile endpoint and relays the result to a
 * RequestCallBack. The RetrofitManager observable is composed with the shared scheduler
 * transformer, then subscribed with an observer. A successful entity goes to success(). A failed
 * entity yields its first server error, or a localized fallback. Network or parsing exceptions go
 * to the single-argument onError. Keeping the returned Subscription allows cancelling before the
 * callback fires.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.GetMobileEntity;
import com.dalvavan.mvp.interactor.GetMobileInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class GetMobileInteractorImpl implements GetMobileInteractor<GetMobileEntity> {
    /**
     * Name passed to RetrofitManager.getInstance for this call.
     */
    private final String API_TYPE = "getMobile";

    @Inject
    public GetMobileInteractorImpl() {
    }

    @Override
    public Subscription getMobile(RequestCallBack<GetMobileEntity> callBack, RequestBody userInfo) {
        return RetrofitManager.getInstance(API_TYPE).getMobile(userInfo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<GetMobileEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message is forwarded, and it may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(GetMobileEntity entity) {
                        if (entity.isSuccess()) {
                            callBack.success(entity);
                        } else {
                            // Errors [X, Y] reports X's message and code only. A null or empty
                            // list uses request_failed.
                            ArrayList<TenantError> errors = entity.getErrors();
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
