/*
 * Requests combination info for a project and subject and reports it to a RequestCallBack. The two
 * ids go straight into RetrofitManager's getProjectCombinationInfo in the order projectId,
 * subjectId. The response then passes through TransformUtils.defaultSchedulers to an inline
 * Observer that maps it to success or onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.ProjectCombInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ProjectCombInteractorImpl implements ProjectCombInteractor<ProjectCombEntity> {

    /**
     * Key passed to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "getProjectCombinationInfo";

    @Inject
    public ProjectCombInteractorImpl() {
    }

    @Override
    public Subscription getProjectComb(final RequestCallBack<ProjectCombEntity> callback, String projectId, String subjectId) {
        return RetrofitManager.getInstance(API_TYPE)
                .getProjectCombinationInfo(projectId, subjectId)
                .compose(TransformUtils.<ProjectCombEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectCombEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures give onError only the exception message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectCombEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> tenantErrors = data.getErrors();
                            // The first TenantError wins; a null or empty list falls back to the
                            // request_failed string, which carries no code.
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
