/*
 * Dagger factory for MarketingCampaignDetailInteractorImpl: the stateless singleton from create is
 * reused, while get calls the no-argument constructor anew each time, so no instance is cached.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MarketingCampaignDetailInteractorImpl_Factory implements Factory<MarketingCampaignDetailInteractorImpl> {
  private static final MarketingCampaignDetailInteractorImpl_Factory INSTANCE = new MarketingCampaignDetailInteractorImpl_Factory();

  @Override
  public MarketingCampaignDetailInteractorImpl get() {
    return new MarketingCampaignDetailInteractorImpl();
  }

  public static Factory<MarketingCampaignDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
