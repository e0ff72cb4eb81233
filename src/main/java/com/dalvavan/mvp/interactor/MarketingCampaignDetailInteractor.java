/*
 * Declares one lookup keyed by a single id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface MarketingCampaignDetailInteractor<T> {
    Subscription getMarketingCampaignDetail(RequestCallBack<T> callBack, String id);
}
