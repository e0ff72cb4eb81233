/*
 * Requests the marketing campaign entity through RetrofitManager's getMarketingCampaign, which
 * takes no arguments, and forwards the result to a RequestCallBack. The Observer splits each
 * emitted entity on isSuccess. Success goes to callback.success and failure to one of the two
 * onError overloads. Stream errors go to the single-argument onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MarketingCampaignEntity;
import com.dalvavan.mvp.interactor.MarketingCampaignInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MarketingCampaignInteractorImpl implements MarketingCampaignInteractor<MarketingCampaignEntity> {
    private final String API_TYPE = "getMarketingCampaignIdForPreference";

    @Inject
    public MarketingCampaignInteractorImpl() { }

    @Override
    public Subscription getMarketingCampaign(final RequestCallBack<MarketingCampaignEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).getMarketingCampaign()
                .compose(TransformUtils.<MarketingCampaignEntity>defaultSchedulers())
                .subscribe(new Observer<MarketingCampaignEntity>() {
                    // Completion does nothing, so the callback hears only a success or an error
                    // for each emitted entity.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MarketingCampaignEntity data) {
                            if (data.isSuccess()) {
                                // A successful entity is passed through whole, not unwrapped.
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    // Falls back to the localized request_failed string from the
                                    // Application instance when the server flagged failure without
                                    // listing errors.
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}
