/*
 * Loads the project tag map, which needs no parameters, and passes it to a RequestCallBack.
 * getProjectTagMap chains request, transformer and Observer in one expression and returns the
 * Subscription for cancellation. A reply counts as success only when its isSuccess flag is set. A
 * failed reply yields the server's first error or the localized request_failed text.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.interactor.ProjectTagMapInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ProjectTagMapInteractorImpl implements ProjectTagMapInteractor<ProjectTagMapEntity> {

    private final String API_TYPE = "getProjectTagMap";

    @Inject
    public ProjectTagMapInteractorImpl() {
    }

    @Override
    public Subscription getProjectTagMap(final RequestCallBack<ProjectTagMapEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).getProjectTagMap()
                .compose(TransformUtils.<ProjectTagMapEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectTagMapEntity>() {
                    // Deliberately empty, so completion produces no callback. The caller has
                    // already had success or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectTagMapEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Given errors [A, B], the callback receives A's message and code.
                                // B is not reported.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
