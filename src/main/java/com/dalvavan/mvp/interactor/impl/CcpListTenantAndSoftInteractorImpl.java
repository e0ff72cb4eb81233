/*
 * Fetches the tenant and soft list with no request parameters and reports the result through a
 * RequestCallBack. getCcpListTenantAndSoft starts the request on the RetrofitManager instance
 * keyed by API_TYPE and applies TransformUtils' default schedulers. It then subscribes an observer
 * that maps each response to a success or error callback, and the returned Subscription lets the
 * caller cancel the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.CcpListTenantAndSoftInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CcpListTenantAndSoftInteractorImpl implements CcpListTenantAndSoftInteractor<TenantListEntity> {
    /**
     * Passed to RetrofitManager.getInstance as the key for the ccpListTenantAndSofts request.
     */
    private final String API_TYPE = "ccpListTenantAndSofts";

    @Inject
    public CcpListTenantAndSoftInteractorImpl() {

    }

    @Override
    public Subscription getCcpListTenantAndSoft(final RequestCallBack<TenantListEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).ccpListTenantAndSofts()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TenantListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure the stream signals ends it here, and only the throwable's
                        // message, which can be null, reaches the callback.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TenantListEntity response) {
                        if (response.isSuccess()) {
                            callback.success(response);
                        } else {
                            // Only the first TenantError's message and code are reported, even
                            // when several are present. If the list is null or has no entries, the
                            // caller gets the request_failed string resource through the
                            // one-argument onError.
                            ArrayList<TenantError> errorList = response.getErrors();
                            if (errorList != null && errorList.size() > 0)
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            else
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
