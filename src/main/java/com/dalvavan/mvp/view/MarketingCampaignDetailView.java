/*
 * Receives a MarketingCampaignDetailEntity result through one callback, on top of BaseView's three
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MarketingCampaignDetailView extends BaseView {

    void getMarketingCampaignDetailCompleted(MarketingCampaignDetailEntity data);
}
