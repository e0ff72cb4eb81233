/*
 * Fetches the preference list over the network and reports it to a RequestCallBack. A response
 * counts as a success only when isSuccess() is true. Otherwise the first TenantError's message and
 * code are sent, and when there are none the localized request_failed string is sent instead.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PreferenceListEntity;
import com.dalvavan.mvp.interactor.PreferenceListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PreferenceListInteractorImpl implements PreferenceListInteractor<PreferenceListEntity> {

    /**
     * Chooses the RetrofitManager instance used for this call.
     */
    private final String API_TYPE = "getPreferenceList";

    @Inject
    public PreferenceListInteractorImpl() {
    }

    @Override
    public Subscription getPreferenceList(final RequestCallBack<PreferenceListEntity> callback) {
        // The pipeline is subscribed before returning, and the returned Subscription is the handle
        // for unsubscribing.
        return RetrofitManager.getInstance(API_TYPE)
                .getPreferenceList()
                .compose(TransformUtils.<PreferenceListEntity>defaultSchedulers())
                .subscribe(new Observer<PreferenceListEntity>() {
                    // No completion action, because every outcome is already delivered in onNext
                    // or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is forwarded, so the callback gets no error code for
                        // stream failures.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PreferenceListEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> tenantErrors = data.getErrors();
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
