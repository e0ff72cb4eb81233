/*
 * Fetches category data for one preference id and reports it to a RequestCallBack.
 * getPreferenceCategory forwards preferenceId to RetrofitManager, subscribes right away and
 * returns the Subscription, so a caller that wants to cancel must keep it.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.interactor.PreferenceCategoryInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PreferenceCategoryInteractorImpl implements PreferenceCategoryInteractor<PreferenceCategoryEntity> {

    /**
     * Key passed to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "getPreferenceCourseCategoryList";

    @Inject
    public PreferenceCategoryInteractorImpl() {
    }

    @Override
    public Subscription getPreferenceCategory(final RequestCallBack<PreferenceCategoryEntity> callback, String preferenceId) {
        return RetrofitManager.getInstance(API_TYPE)
                .getPreferenceCategory(preferenceId)
                .compose(TransformUtils.<PreferenceCategoryEntity>defaultSchedulers())
                .subscribe(new Observer<PreferenceCategoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures produce the one-argument onError with only the exception
                        // message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PreferenceCategoryEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // On a failed response only errors.get(0) is reported, with its
                            // message and code; for a list of three errors, the second and third
                            // never reach the callback.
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
