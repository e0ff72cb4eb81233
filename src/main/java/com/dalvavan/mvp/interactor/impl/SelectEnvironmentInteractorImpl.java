/*
 * Posts an environment-selection request body through the RetrofitManager instance keyed by
 * API_TYPE and hands the SelectEnvironmentEntity result to a RequestCallBack. The entity's
 * isSuccess flag picks the success path. Otherwise, the first TenantError supplies both message
 * and code to the two-argument onError. When no errors came back, the localized request_failed
 * text is reported. Throwables from the stream are reported by their message alone.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SelectEnvironmentEntity;
import com.dalvavan.mvp.interactor.SelectEnvironmentInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SelectEnvironmentInteractorImpl implements SelectEnvironmentInteractor<SelectEnvironmentEntity> {
    /**
     * Key given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "selectEnvironment";

    @Inject
    public SelectEnvironmentInteractorImpl() {

    }

    @Override
    public Subscription selectEnvironment(final RequestCallBack<SelectEnvironmentEntity> callback, RequestBody requestBody) {
        // Returning the Subscription leaves cancellation to the caller; nothing here unsubscribes
        // on its own.
        return RetrofitManager.getInstance(API_TYPE).selectEnvironment(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SelectEnvironmentEntity>() {
                    // Nothing is reported on completion; results reach the callback only through
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SelectEnvironmentEntity environmentEntity) {
                        if (environmentEntity.isSuccess()) {
                            callback.success(environmentEntity);
                        } else {
                            ArrayList<TenantError> errors = environmentEntity.getErrors();
                            // The null test comes first, so an absent list never reaches size(). A
                            // null or empty list takes the fallback branch.
                            if (errors != null && errors.size() > 0) {
                                TenantError error = errors.get(0);

                                callback.onError(error.getMessage(), error.getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
