/*
 * Provides MarketingCampaignInteractorImpl to Dagger through a single stateless factory from
 * create; every get builds a fresh interactor through the no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MarketingCampaignInteractorImpl_Factory implements Factory<MarketingCampaignInteractorImpl> {
  private static final MarketingCampaignInteractorImpl_Factory INSTANCE = new MarketingCampaignInteractorImpl_Factory();

  @Override
  public MarketingCampaignInteractorImpl get() {
    return new MarketingCampaignInteractorImpl();
  }

  public static Factory<MarketingCampaignInteractorImpl> create() {
    return INSTANCE;
  }
}
