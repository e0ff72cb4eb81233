/*
 * Offers two project searches, each sending a caller-built RequestBody through RetrofitManager and
 * reporting the response to a RequestCallBack. getMatchProjectList calls the service's
 * getMatchProjectList endpoint and getProjectList calls getProjectList, yet both get the manager
 * with the same API_TYPE key. Each method subscribes its own pipeline and returns its own
 * Subscription, so the two can run at the same time and are cancelled separately.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.ProjectListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ProjectInteractorImpl implements ProjectListInteractor<ProjectListEntity> {

    /**
     * Shared by both methods as the RetrofitManager key.
     */
    private final String API_TYPE = "searchProjectForLocation";

    @Inject
    public ProjectInteractorImpl() {
    }

    @Override
    public Subscription getMatchProjectList(final RequestCallBack<ProjectListEntity> callback, RequestBody jsonBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .getMatchProjectList(jsonBody)
                .compose(TransformUtils.<ProjectListEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the stream give only the exception message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectListEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // errors [A, B] yields A's message and code; a null or empty list
                            // yields the localized request_failed text.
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

    @Override
    public Subscription getProjectList(final RequestCallBack<ProjectListEntity> callback, RequestBody jsonBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .getProjectList(jsonBody)
                .compose(TransformUtils.<ProjectListEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectListEntity data) {
                        // Same branching as getMatchProjectList: when isSuccess() is true the
                        // entity goes to success(); otherwise the first server error, or the
                        // generic text, goes to onError.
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
