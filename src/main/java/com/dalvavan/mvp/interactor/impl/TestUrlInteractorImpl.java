/*
 * Sends one request for the given url and reports the outcome to a RequestCallBack. A response
 * flagged successful goes to success, while a transport failure or an unsuccessful response goes
 * to onError. The returned Subscription lets the caller cancel the request before the callback
 * fires.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.interactor.TestUrlInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class TestUrlInteractorImpl implements TestUrlInteractor<ZmResultEntity> {

    /**
     * Key passed to RetrofitManager.getInstance when building the request.
     */
    private final String API_TYPE = "testUrl";

    @Inject
    public TestUrlInteractorImpl() {
    }

    @Override
    public Subscription testUrl(final RequestCallBack<ZmResultEntity> callBack, String url) {
        return RetrofitManager.getInstance(API_TYPE)
                .testUrl(url)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here, and only the exception message is
                        // forwarded, which can be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmResultEntity zmResultEntity) {
                        if (zmResultEntity.isSuccess()) {
                            callBack.success(zmResultEntity);
                        } else {
                            // Only the first server error is reported: with two errors, just the
                            // first one's message and code reach the callback.
                            ArrayList<TenantError> list = zmResultEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // A null or empty error list falls back to the localized
                                // request_failed text.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
