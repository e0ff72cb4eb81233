/*
 * Loads one marketing campaign's detail for the given id and hands the result to a
 * RequestCallBack. getMarketingCampaignDetail passes id unchanged to the RetrofitManager service
 * for API_TYPE, applies the TransformUtils default schedulers, and subscribes an Observer. The
 * returned Subscription is the caller's handle to cancel delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.interactor.MarketingCampaignDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MarketingCampaignDetailInteractorImpl implements MarketingCampaignDetailInteractor<MarketingCampaignDetailEntity> {
    private final String API_TYPE = "getMarketingCampaignDetailForUser";

    @Inject
    public MarketingCampaignDetailInteractorImpl() { }

    @Override
    public Subscription getMarketingCampaignDetail(final RequestCallBack<MarketingCampaignDetailEntity> callback, String id) {
        return RetrofitManager.getInstance(API_TYPE).getMarketingCampaignDetail(id)
                .compose(TransformUtils.<MarketingCampaignDetailEntity>defaultSchedulers())
                .subscribe(new Observer<MarketingCampaignDetailEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any error raised by the request chain lands here with only the exception
                    // message, so the callback never sees an error code on this path.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MarketingCampaignDetailEntity data) {
                            // isSuccess alone decides the branch, even when the body carries data,
                            // so a false flag always goes to onError.
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    // Only index 0 is read; the size check above guarantees it
                                    // exists.
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}
