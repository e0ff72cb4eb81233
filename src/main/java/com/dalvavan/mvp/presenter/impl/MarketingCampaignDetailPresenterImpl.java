/*
 * Loads one marketing campaign's details by id for a MarketingCampaignDetailView.
 * getMarketingCampaignDetail forwards the id string and this presenter to the interactor and keeps
 * the subscription. success passes the MarketingCampaignDetailEntity to the view. Requests carry
 * the type "getMarketingCampaignDetailForUser".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.interactor.MarketingCampaignDetailInteractor;
import com.dalvavan.mvp.interactor.impl.MarketingCampaignDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MarketingCampaignDetailView;

import javax.inject.Inject;

public class MarketingCampaignDetailPresenterImpl extends BasePresenterImpl<MarketingCampaignDetailView, MarketingCampaignDetailEntity> {

    /**
     * Differs from the class name by the "ForUser" suffix.
     */
    private final String API_TYPE = "getMarketingCampaignDetailForUser";
    private MarketingCampaignDetailInteractor mMarketingCampaignDetailInteractorImpl;

    @Inject
    public MarketingCampaignDetailPresenterImpl(MarketingCampaignDetailInteractorImpl MarketingCampaignDetailInteractor) {
        mMarketingCampaignDetailInteractorImpl = MarketingCampaignDetailInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(MarketingCampaignDetailEntity.class);
    }

    public void getMarketingCampaignDetail(String id) {
        // The id is passed through unchecked; no null or empty test is made here.
        mSubscription = mMarketingCampaignDetailInteractorImpl.getMarketingCampaignDetail(this, id);
    }

    @Override
    public void success(MarketingCampaignDetailEntity data) {
        // Base handling first, view callback second.
        super.success(data);
        mView.getMarketingCampaignDetailCompleted(data);
    }
}
