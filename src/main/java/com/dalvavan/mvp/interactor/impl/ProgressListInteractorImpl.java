/*
 * Fetches progress list data for one subject id and passes it to a RequestCallBack. The request
 * goes through RetrofitManager under this class's API_TYPE. TransformUtils.defaultSchedulers is
 * applied before an inline Observer maps the outcome onto success or onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.interactor.ProgressListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ProgressListInteractorImpl implements ProgressListInteractor<ProgressListEntity> {

    /**
     * Key for RetrofitManager.getInstance.
     */
    private final String API_TYPE = "getProgressList";

    @Inject
    public ProgressListInteractorImpl() {
    }

    @Override
    public Subscription getProgressList(final RequestCallBack<ProgressListEntity> callback, String subjectId) {
        return RetrofitManager.getInstance(API_TYPE)
                .getProgressList(subjectId)
                .compose(TransformUtils.<ProgressListEntity>defaultSchedulers())
                .subscribe(new Observer<ProgressListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed stream reports only the exception message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProgressListEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // For a failed response, errors [E1, E2] produce onError with E1's
                            // message and code; a null or empty list produces the generic
                            // request_failed text.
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
