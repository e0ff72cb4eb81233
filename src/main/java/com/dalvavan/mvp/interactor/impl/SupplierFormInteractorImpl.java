/*
 * Loads the user's supplier form from a service call that takes no arguments and hands the
 * BlankProjectIdEntity to a RequestCallBack. Unlike the handlers that read an error list, this one
 * reports a failed response by its top-level message. Every error path uses the single-argument
 * onError, so no error code ever reaches the caller.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.interactor.SupplierFormInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

/**
 * 获取用户供应商表单
 */
public class SupplierFormInteractorImpl implements SupplierFormInteractor<BlankProjectIdEntity> {

    @Inject
    public SupplierFormInteractorImpl() {
    }

    /**
     * Key used to select the RetrofitManager instance for this request.
     */
    private final String API_TYPE = "getSupplierForm";

    /**
     * The caller should keep the returned Subscription and unsubscribe it to stop delivery if the
     * result is no longer wanted.
     */
    @Override
    public Subscription getSupplierForm(final RequestCallBack<BlankProjectIdEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).getSupplierForm()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BlankProjectIdEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures raised by the request observable arrive here as a Throwable,
                        // and only its message is forwarded.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BlankProjectIdEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // TextUtils.isEmpty treats both null and "" as empty, so either case
                            // falls back to the request_failed string.
                            if (!TextUtils.isEmpty(data.getMessage())){
                                callback.onError(data.getMessage());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
