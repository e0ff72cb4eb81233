/*
 * Loads pioneer info through RetrofitManager and routes the result to a RequestCallBack. The
 * pipeline is subscribed inside getPioneer, so each call subscribes anew and returns its own
 * Subscription.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.interactor.PioneerInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PioneerInteractorImpl implements PioneerInteractor<PioneerEntity> {

    private final String API_TYPE = "getPioneerInfoByAccountId";

    @Inject
    public PioneerInteractorImpl() {
    }

    @Override
    public Subscription getPioneer(final RequestCallBack<PioneerEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE)
                .getPioneerInfo()
                .compose(TransformUtils.<PioneerEntity>defaultSchedulers())
                .subscribe(new Observer<PioneerEntity>() {
                    // Nothing to do on completion, because the outcome was already reported in
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures raised by the stream itself carry only the exception message
                        // and no error code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PioneerEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> tenantErrors = data.getErrors();
                            // A non-empty error list yields the first entry's message and code; a
                            // null or empty list yields the generic request_failed string.
                            if (null != tenantErrors && tenantErrors.size() > 0) {
                                callback.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
