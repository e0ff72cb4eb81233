/*
 * Dagger Factory for SearchLiveListInteractorImpl: create() always returns the one static
 * INSTANCE, while get() returns a newly constructed interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SearchLiveListInteractorImpl_Factory implements Factory<SearchLiveListInteractorImpl> {
  private static final SearchLiveListInteractorImpl_Factory INSTANCE = new SearchLiveListInteractorImpl_Factory();

  @Override
  public SearchLiveListInteractorImpl get() {
    return new SearchLiveListInteractorImpl();
  }

  public static Factory<SearchLiveListInteractorImpl> create() {
    return INSTANCE;
  }
}
