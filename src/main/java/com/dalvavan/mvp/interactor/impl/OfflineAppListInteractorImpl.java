/*
 * Posts a caller-built request body to fetch the offline app list, and reports the result through
 * a RequestCallBack. getOfflineAppList gets the service from RetrofitManager under the API_TYPE
 * key and applies TransformUtils.defaultSchedulers. An observer then maps the reply: a successful
 * entity goes to success, and a failed reply or a thrown error goes to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.OfflineAppListEntity;
import com.dalvavan.mvp.interactor.OfflineAppListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class OfflineAppListInteractorImpl implements OfflineAppListInteractor<OfflineAppListEntity>{
    /**
     * Key given to RetrofitManager.getInstance to pick the service used for this call.
     */
    private final String API_TYPE = "offlineAppList";

    @Inject
    public OfflineAppListInteractorImpl() {
    }

    @Override
    public Subscription getOfflineAppList(final RequestCallBack<OfflineAppListEntity> callback, RequestBody body) {
        // The body is passed through unchanged. Keep the returned Subscription to cancel delivery
        // to the callback if the caller goes away first.
        return RetrofitManager.getInstance(API_TYPE).getOfflineAppList(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<OfflineAppListEntity>() {
                    // Completion is ignored, so success or onError is the only signal the caller
                    // receives.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures pass only e.getMessage(), never a code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(OfflineAppListEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // A failed reply reports just its first TenantError's message and
                            // code. If the list is null or has no entries, the generic
                            // request_failed string from application resources is sent instead.
                            ArrayList<TenantError> errorList = data.getErrors();
                            if (errorList != null && errorList.size() > 0){
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
