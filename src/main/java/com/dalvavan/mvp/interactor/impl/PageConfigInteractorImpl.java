/*
 * Fetches the page script configuration and reports it through a RequestCallBack. getPageConfig
 * takes no request data: it calls pageScriptConfig on the RetrofitManager service for the API_TYPE
 * key, applies TransformUtils.defaultSchedulers, and subscribes. The observer forwards a
 * successful PageConfigEntity to success, and forwards a failed reply or a thrown error to
 * onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.PageConfigInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PageConfigInteractorImpl implements PageConfigInteractor<PageConfigEntity> {
    /**
     * Key passed to RetrofitManager.getInstance to obtain the service for the configuration
     * request.
     */
    private final String API_TYPE = "pageScriptConfig";

    @Inject
    public PageConfigInteractorImpl() {
    }

    @Override
    public Subscription getPageConfig(final RequestCallBack<PageConfigEntity> callback) {
        // No arguments go into the request. The returned Subscription is the only way for the
        // caller to cancel delivery.
        return RetrofitManager.getInstance(API_TYPE).pageScriptConfig().compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PageConfigEntity>() {
                    // Completion is not reported; the callback gets exactly what success or
                    // onError delivers.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error is reduced to its message string.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PageConfigEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // A failed reply surfaces only its first TenantError, as message and
                            // code. If the list is null or empty, the localized request_failed
                            // string goes to the single-argument onError.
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
