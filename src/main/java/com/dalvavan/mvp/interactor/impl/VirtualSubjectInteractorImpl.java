/*
 * Fetches a page of virtual subjects for the given request body and reports the reply to a
 * RequestCallBack. RetrofitManager supplies the service for API_TYPE, and the TransformUtils
 * default transformer is applied before subscribing. Success is decided by isSuccess(). On
 * failure, the first TenantError in the reply's errors gives the message and code that go to the
 * two-argument onError().
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.VirtualSubjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class VirtualSubjectInteractorImpl implements VirtualSubjectInteractor<VirtualSubjectEntity> {

    /**
     * Key handed to RetrofitManager.getInstance. It has the same name as the service method called
     * below.
     */
    private final String API_TYPE = "queryVirtualSubjectPage";

    @Inject
    public VirtualSubjectInteractorImpl() {
    }

    @Override
    public Subscription getVirtualSubject(final RequestCallBack<VirtualSubjectEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).queryVirtualSubjectPage(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<VirtualSubjectEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(VirtualSubjectEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        }  else {
                            ArrayList<TenantError> errorList = entity.getErrors();
                            // The null check comes before size(), so a reply without an errors
                            // list does not throw. Both null and empty lists end in the
                            // one-argument onError() with the request_failed string.
                            if(errorList != null && errorList.size() > 0) {
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
