/*
 * Requests a settlement list by posting a request body through the RetrofitManager instance keyed
 * by API_TYPE and passes the SettlementListEntity to a RequestCallBack. The entity's isSuccess
 * flag selects the success path. On failure, only the first TenantError's message and code are
 * reported. When the errors list is null or empty, the one-argument onError receives the localized
 * request_failed text.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.interactor.SettlementListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SettlementListInteractorImpl implements SettlementListInteractor<SettlementListEntity> {
    /**
     * Key passed to RetrofitManager.getInstance for the settlement-list call.
     */
    private final String API_TYPE = "settlementList";

    @Inject
    public SettlementListInteractorImpl() {

    }

    @Override
    public Subscription settlementList(final RequestCallBack<SettlementListEntity> callback, RequestBody body) {
        // The body is forwarded as is, and the returned Subscription is the caller's handle to
        // stop delivery.
        return RetrofitManager.getInstance(API_TYPE).settlementList(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SettlementListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are reported by message only, with no code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SettlementListEntity settlementListEntity) {
                        if (settlementListEntity.isSuccess()) {
                            callback.success(settlementListEntity);
                        } else {
                            ArrayList<TenantError> errors = settlementListEntity.getErrors();
                            // Example: errors [e1, e2] gives onError(e1.getMessage(),
                            // e1.getCode()), and e2 is ignored. An empty list gives the
                            // request_failed text.
                            if (errors != null && errors.size() > 0) {
                                TenantError error = errors.get(0);

                                callback.onError(error.getMessage(), error.getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
