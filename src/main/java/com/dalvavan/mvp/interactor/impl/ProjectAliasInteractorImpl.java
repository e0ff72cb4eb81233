/*
 * Loads all project aliases in one request and reports the result to a RequestCallBack.
 * getProjectAlias takes no input besides the callback. The response's isSuccess() flag decides
 * between success and onError, and stream failures reach onError with the exception message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ProjectAliasEntity;
import com.dalvavan.mvp.interactor.ProjectAliasInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ProjectAliasInteractorImpl implements ProjectAliasInteractor<ProjectAliasEntity> {

    /**
     * Selects the RetrofitManager instance that performs this call.
     */
    private final String API_TYPE = "queryAllProjectAlias";

    @Inject
    public ProjectAliasInteractorImpl() {
    }

    @Override
    public Subscription getProjectAlias(final RequestCallBack<ProjectAliasEntity> callback) {
        // Each call subscribes a new pipeline and returns its Subscription, so two calls run two
        // independent subscriptions.
        return RetrofitManager.getInstance(API_TYPE)
                .queryAllProjectAlias()
                .compose(TransformUtils.<ProjectAliasEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectAliasEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectAliasEntity data) {
                        // Only a true isSuccess() reaches success(), and the entity is passed
                        // through as received.
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> tenantErrors = data.getErrors();
                            // When errors is null or empty there is no code to report, so the
                            // one-argument onError with the request_failed text is used.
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
