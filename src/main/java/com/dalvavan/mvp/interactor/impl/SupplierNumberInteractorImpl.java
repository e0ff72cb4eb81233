/*
 * Runs two count-style queries that both return SupplierNumberEntity: one posts a body to the
 * supplier number endpoint, the other posts to the listSubjectMangeNum endpoint. Both calls
 * resolve their client through the same API_TYPE key and apply the same scheduler transformer.
 * Both also use the same response handling, so an edit to one Observer usually has to be mirrored
 * in the other. In each, a successful response goes to success, a failed response reports its
 * first error's message and code, and a thrown exception reports its message alone.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SupplierNumberEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SupplierNumberInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SupplierNumberInteractorImpl implements SupplierNumberInteractor<SupplierNumberEntity> {

    @Inject
    public SupplierNumberInteractorImpl() {
    }

    /**
     * Single key shared by both methods, so both requests go through the same RetrofitManager
     * instance.
     */
    private final String API_TYPE = "supplierNumber";

    /**
     * Sends the caller's RequestBody unchanged. The returned Subscription must be kept if the
     * caller needs to cancel delivery.
     */
    @Override
    public Subscription getSupplierNumber(final RequestCallBack<SupplierNumberEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).supplierNumber(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SupplierNumberEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SupplierNumberEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // A failed entity with errors [A, B] is reported as A's message and
                            // code. With no errors at all, the generic request_failed string is
                            // sent without a code.
                            if (errors !=null && errors.size() > 0){
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }

                        }
                    }
                });
    }

    /**
     * Same flow and callback contract as getSupplierNumber, but it calls listSubjectMangeNum on
     * the same client instance.
     */
    @Override
    public Subscription getListSubjectMangeNum(final RequestCallBack<SupplierNumberEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).listSubjectMangeNum(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SupplierNumberEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SupplierNumberEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Mirrors the branch above: only element 0 is reported, and a null or
                            // empty list falls back to request_failed.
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
