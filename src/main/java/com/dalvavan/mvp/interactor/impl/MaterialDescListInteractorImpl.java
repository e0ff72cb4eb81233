/*
 * Fetches the material description list and routes it to a RequestCallBack. getMaterialDescList
 * takes no query input, calls materialDescList on the RetrofitManager service for API_TYPE, and
 * applies TransformUtils.defaultSchedulers. Its Observer reports stream errors by message, and
 * reports server failures by their first error or by a generic string.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.mvp.interactor.MaterialDescListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MaterialDescListInteractorImpl implements MaterialDescListInteractor<MaterialDescEntity> {
    private final String API_TYPE = "materialDescList";

    @Inject
    public MaterialDescListInteractorImpl() { }

    @Override
    public Subscription getMaterialDescList(final RequestCallBack<MaterialDescEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).materialDescList()
                .compose(TransformUtils.<MaterialDescEntity>defaultSchedulers())
                .subscribe(new Observer<MaterialDescEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A thrown error ends the stream, so no onNext follows it; the callback gets a
                    // single onError call.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MaterialDescEntity data) {
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    // For errors [A, B], the callback receives A's message and A's
                                    // code; B is dropped.
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    // Reached when isSuccess is false and the error list is null
                                    // or empty.
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}
