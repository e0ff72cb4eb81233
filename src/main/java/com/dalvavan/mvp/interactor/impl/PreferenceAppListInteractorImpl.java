/*
 * Fetches the preference app list and hands it to a RequestCallBack on success. The stream comes
 * from RetrofitManager for this class's API_TYPE and is composed with the shared
 * TransformUtils.defaultSchedulers transformer. An inline Observer consumes it and turns a failed
 * response into an onError call.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PreferenceAppEntity;
import com.dalvavan.mvp.interactor.PreferenceAppListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PreferenceAppListInteractorImpl implements PreferenceAppListInteractor<PreferenceAppEntity> {

    /**
     * Selects the RetrofitManager instance for this request.
     */
    private final String API_TYPE = "getPreferenceAppList";

    @Inject
    public PreferenceAppListInteractorImpl() {
    }

    @Override
    public Subscription getPreferenceAppList(final RequestCallBack<PreferenceAppEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE)
                .getPreferenceAppList()
                .compose(TransformUtils.<PreferenceAppEntity>defaultSchedulers())
                .subscribe(new Observer<PreferenceAppEntity>() {
                    // Completion is ignored, since onNext already reported the result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PreferenceAppEntity data) {
                        // isSuccess() alone picks the branch, so a response with a false flag
                        // never reaches success().
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> tenantErrors = data.getErrors();
                            // Both null and size are checked because either means the server named
                            // no error; in that case the generic request_failed text is used.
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
