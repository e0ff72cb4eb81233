/*
 * Fetches the amount for one supplier within one project and reports the result through a
 * RequestCallBack. The request observable from RetrofitManager passes through the shared scheduler
 * transformer and then into an anonymous Observer. That Observer sorts each outcome three ways: a
 * successful entity goes to success, a server-side failure goes to onError with the first error's
 * message and code, and an exception from the request goes to onError with only its message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SupplierAmountEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SupplierAmountInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SupplierAmountInteractorImpl implements SupplierAmountInteractor<SupplierAmountEntity> {

    @Inject
    public SupplierAmountInteractorImpl() {
    }

    /**
     * Key passed to RetrofitManager.getInstance, which selects the client used for this request.
     */
    private final String API_TYPE = "supplierAmount";

    /**
     * The returned Subscription lets the caller unsubscribe, for example when its view goes away,
     * so that no further callbacks arrive.
     */
    @Override
    public Subscription getSupplierAmount(final RequestCallBack<SupplierAmountEntity> callback, String supplierId, String projectId) {
        return RetrofitManager.getInstance(API_TYPE).getSupplierAmount(supplierId, projectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SupplierAmountEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SupplierAmountEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Only the first entry is reported, so for errors [A, B] the caller
                            // sees A's message and code. A null or empty list falls back to the
                            // generic request_failed string with no code.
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
