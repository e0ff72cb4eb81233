/*
 * Fetches marketing campaign data for a MarketingCampaignView. getMarketingCampaign passes only
 * this presenter to the interactor and keeps the returned subscription, and success forwards the
 * MarketingCampaignEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MarketingCampaignEntity;
import com.dalvavan.mvp.interactor.MarketingCampaignInteractor;
import com.dalvavan.mvp.interactor.impl.MarketingCampaignInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MarketingCampaignView;

import javax.inject.Inject;

public class MarketingCampaignPresenterImpl extends BasePresenterImpl<MarketingCampaignView, MarketingCampaignEntity> {

    /**
     * The tag differs from the class name; use this string when tracing the request.
     */
    private final String API_TYPE = "getMarketingCampaignIdForPreference";
    private MarketingCampaignInteractor mMarketingCampaignInteractorImpl;

    @Inject
    public MarketingCampaignPresenterImpl(MarketingCampaignInteractorImpl MarketingCampaignInteractor) {
        mMarketingCampaignInteractorImpl = MarketingCampaignInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // MarketingCampaignEntity.class matches success's parameter type.
        super.beforeRequest(MarketingCampaignEntity.class);
    }

    public void getMarketingCampaign() {
        mSubscription = mMarketingCampaignInteractorImpl.getMarketingCampaign(this);
    }

    @Override
    public void success(MarketingCampaignEntity data) {
        // The view is told only after super.success returns.
        super.success(data);
        mView.getMarketingCampaignCompleted(data);
    }
}
