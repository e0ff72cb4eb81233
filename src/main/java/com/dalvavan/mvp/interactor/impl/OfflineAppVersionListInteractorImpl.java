/*
 * Posts a request body to fetch the offline app version list, and turns the reply into
 * RequestCallBack calls. getOfflineAppVersionList looks up the service in RetrofitManager by the
 * API_TYPE key, applies TransformUtils.defaultSchedulers, and subscribes. The anonymous observer
 * decides between success and the onError overloads from the entity's isSuccess flag and its error
 * list.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.OfflineAppVersionListEntity;
import com.dalvavan.mvp.interactor.OfflineAppVersionListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class OfflineAppVersionListInteractorImpl implements OfflineAppVersionListInteractor<OfflineAppVersionListEntity>{
    /**
     * Key handed to RetrofitManager.getInstance for this request; it is separate from the offline
     * app list key.
     */
    private final String API_TYPE = "offlineAppVersionList";

    @Inject
    public OfflineAppVersionListInteractorImpl() {
    }

    @Override
    public Subscription getOfflineAppVersionList(final RequestCallBack<OfflineAppVersionListEntity> callback, RequestBody body) {
        // Returns the Subscription so the caller can unsubscribe; once unsubscribed, the callback
        // below is not invoked.
        return RetrofitManager.getInstance(API_TYPE).getOfflineAppVersionList(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<OfflineAppVersionListEntity>() {
                    // Nothing happens on completion; callers must rely on success or onError
                    // alone.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error is passed on as its message text only.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(OfflineAppVersionListEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // For a failed reply, only element 0 of the error list is used, as a
                            // message and code pair; later errors are ignored. A null or empty
                            // list falls back to the one-argument onError with the localized
                            // request_failed text.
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
