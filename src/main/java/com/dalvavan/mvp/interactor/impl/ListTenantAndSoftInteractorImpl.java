/*
 * Requests the list of tenants and their software through the RetrofitManager instance keyed by
 * listTenantAndSofts, and hands the outcome to a callback. A successful TenantListEntity goes to
 * success. A failed one reports its first TenantError with the code, or the localized
 * request_failed text when the list is null or empty. Any exception from the stream is reported
 * through its message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.ListTenantAndSoftInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ListTenantAndSoftInteractorImpl implements ListTenantAndSoftInteractor<TenantListEntity> {
    /**
     * Key given to RetrofitManager.getInstance for every request from this class.
     */
    private final String API_TYPE = "listTenantAndSofts";
    @Inject
    public ListTenantAndSoftInteractorImpl() {
    }

    @Override
    public Subscription getListTenantAndSoft(final RequestCallBack<TenantListEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).listTenantAndSofts()
                .compose(TransformUtils.<TenantListEntity>defaultSchedulers())
                .subscribe(new Observer<TenantListEntity>() {
                    // Empty because the single result is already handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes only the message, which may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TenantListEntity tenantListEntity) {
                        if (tenantListEntity.isSuccess()) {
                            callBack.success(tenantListEntity);
                        } else {
                            ArrayList<TenantError> errors = tenantListEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Just the first listed error and its code are forwarded, and the
                                // size check keeps get(0) in range.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Used when the server reports failure without any error entries.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
