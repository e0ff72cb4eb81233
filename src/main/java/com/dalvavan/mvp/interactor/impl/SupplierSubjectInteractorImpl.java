/*
 * Posts a caller-supplied RequestBody to the supplier subject list endpoint and routes the
 * SupplierSubjectEntity to a RequestCallBack. The response passes through the shared scheduler
 * transformer before an anonymous Observer classifies it. A successful entity goes to success, a
 * failed one reports its first server error with message and code, and an exception from the
 * request reports only its message. onCompleted does nothing.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SupplierSubjectEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SupplierSubjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SupplierSubjectInteractorImpl implements SupplierSubjectInteractor<SupplierSubjectEntity> {

    @Inject
    public SupplierSubjectInteractorImpl() {
    }

    /**
     * Key passed to RetrofitManager.getInstance for this class's single request.
     */
    private final String API_TYPE = "supplierSubjectList";

    /**
     * The returned Subscription is the caller's handle for cancelling delivery to the callback.
     */
    @Override
    public Subscription supplierSubject(final RequestCallBack<SupplierSubjectEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).supplierSubject(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SupplierSubjectEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SupplierSubjectEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // The null check guards a missing error list. Only errors.get(0) is
                            // used, and with no entries the caller receives the generic
                            // request_failed text without a code.
                            if (errors !=null && errors.size() > 0){
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }

                        }
                    }
                });
    }
}
