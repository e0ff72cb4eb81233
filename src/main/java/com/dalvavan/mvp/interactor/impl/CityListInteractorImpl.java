/*
 * Offers two city list requests, getAllCityList and getCityList, that use the same RetrofitManager
 * key and differ only in the service method called. Neither sends a request body. Each applies the
 * TransformUtils.defaultSchedulers() transformer and maps the CityListEntity onto a
 * RequestCallBack: isSuccess passes the entity to success, and a failure reports the first
 * TenantError's message and code, or a localized request_failed string if the error list is null
 * or empty. Each returns its own Subscription for cancelling delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.interactor.CityListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CityListInteractorImpl implements CityListInteractor<CityListEntity> {

    /**
     * Shared by both methods as the RetrofitManager.getInstance key.
     */
    private final String API_TYPE = "cityList";

    @Inject
    public CityListInteractorImpl() {
    }

    /**
     * Uses the getAllCityList service call. A failed request reaches the callback once, through
     * onError, and success is never called for it.
     */
    @Override
    public Subscription getAllCityList(final RequestCallBack<CityListEntity> requestCallBack) {

        return RetrofitManager.getInstance(API_TYPE)
                .getAllCityList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CityListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message text is forwarded, so no error code
                        // accompanies transport-level failures.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CityListEntity cityListEntity) {
                        if (cityListEntity.isSuccess()) {
                            requestCallBack.success(cityListEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = cityListEntity.getErrors();
                            // For example, errors [{"none", c}] give onError("none", c), and
                            // entries after the first are ignored.
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }

    /**
     * Same handling as getAllCityList but calls getCityList on the service; change both failure
     * paths together so callers see identical errors.
     */
    @Override
    public Subscription getCityList(final RequestCallBack<CityListEntity> requestCallBack) {

        return RetrofitManager.getInstance(API_TYPE)
                .getCityList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CityListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CityListEntity cityListEntity) {
                        if (cityListEntity.isSuccess()) {
                            requestCallBack.success(cityListEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = cityListEntity.getErrors();
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
