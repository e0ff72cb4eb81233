/*
 * Sends the caller's RequestBody to the checkPioneerOne service method, applies the
 * TransformUtils.defaultSchedulers() transformer and turns each PioneerOneEntity into a
 * RequestCallBack outcome. The entity's isSuccess flag decides success. Otherwise the first
 * TenantError's message and code are reported, or a localized request_failed string when no errors
 * came back. The returned Subscription lets the caller stop delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.interactor.CheckPioneerOneInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class CheckPioneerOneInteractorImpl implements CheckPioneerOneInteractor<PioneerOneEntity> {

    /**
     * Key passed to RetrofitManager.getInstance for the one request this class makes.
     */
    private final String API_TYPE = "checkPioneerOne";

    @Inject
    public CheckPioneerOneInteractorImpl() {
    }

    @Override
    public Subscription checkPioneerOne(final RequestCallBack<PioneerOneEntity> requestCallBack, RequestBody body) {

        return RetrofitManager.getInstance(API_TYPE)
                .checkPioneerOne(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PioneerOneEntity>() {
                    // Completion needs no handling, because the outcome was already delivered from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PioneerOneEntity pioneerOneEntity) {
                        if (pioneerOneEntity.isSuccess()) {
                            requestCallBack.success(pioneerOneEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = pioneerOneEntity.getErrors();
                            // Both null and zero-length error lists take the fallback branch. For
                            // example, isSuccess false with errors [{"X", c}] reports onError("X",
                            // c).
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
