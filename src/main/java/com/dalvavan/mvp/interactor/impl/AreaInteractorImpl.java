/*
 * Runs one of three area requests, getCountry, getProvinces or getCities, chosen by a type string,
 * and reports the result through a RequestCallBack. getArea sends the chosen request through the
 * RetrofitManager instance keyed by API_TYPE and applies TransformUtils' default schedulers. It
 * then subscribes an observer that maps each response to a success or error callback. The three
 * branches share identical result handling and differ only in which request they start and whether
 * they pass the id.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AreaEntity;
import com.dalvavan.mvp.interactor.AreaInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AreaInteractorImpl implements AreaInteractor<AreaEntity> {
    /**
     * The one key shared by all three requests, so every branch goes through the same
     * RetrofitManager.getInstance("area") call.
     */
    private final String API_TYPE = "area";

    @Inject
    public AreaInteractorImpl() {

    }

    @Override
    public Subscription getArea(final RequestCallBack<AreaEntity> callback, String type, String id) {
        switch (type) {
            case "getCountry":
                // The country request takes no argument, so any id passed in is dropped on this
                // branch.
                return RetrofitManager.getInstance(API_TYPE).getCountry()
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new Observer<AreaEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A stream failure ends the request here; the callback gets only
                                // the throwable's message, which can be null.
                                callback.onError(e.getMessage());
                            }

                            @Override
                            public void onNext(AreaEntity response) {
                                if (response.isSuccess()) {
                                    callback.success(response);
                                } else {
                                    // Just the first TenantError's message and code are passed on.
                                    // If the list is null or empty, the caller instead gets the
                                    // request_failed string through the one-argument onError.
                                    ArrayList<TenantError> errorList = response.getErrors();
                                    if (errorList != null && errorList.size() > 0)
                                        callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                                    else
                                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        });
            // Each case ends in a return, so no case falls through into the next one. id goes to
            // getProvinces with no null or empty check in this method.
            case "getProvince":
                return RetrofitManager.getInstance(API_TYPE).getProvinces(id)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new Observer<AreaEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }

                            @Override
                            public void onNext(AreaEntity response) {
                                if (response.isSuccess()) {
                                    callback.success(response);
                                } else {
                                    ArrayList<TenantError> errorList = response.getErrors();
                                    if (errorList != null && errorList.size() > 0)
                                        callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                                    else
                                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        });
            // Same handling as the province branch, but id is sent to getCities instead.
            case "getCity":
                return RetrofitManager.getInstance(API_TYPE).getCities(id)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new Observer<AreaEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }

                            @Override
                            public void onNext(AreaEntity response) {
                                if (response.isSuccess()) {
                                    callback.success(response);
                                } else {
                                    ArrayList<TenantError> errorList = response.getErrors();
                                    if (errorList != null && errorList.size() > 0)
                                        callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                                    else
                                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        });
        }
        // Reached only when type matches none of the three labels. No request is made and the
        // callback is never called, so callers must handle a null Subscription.
        return null;
    }
}
