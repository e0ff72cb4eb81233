/*
 * Receives a MarketingCampaignEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MarketingCampaignEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MarketingCampaignView extends BaseView {

    void getMarketingCampaignCompleted(MarketingCampaignEntity data);
}
