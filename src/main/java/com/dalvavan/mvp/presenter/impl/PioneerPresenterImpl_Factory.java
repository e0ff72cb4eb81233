/*
 * Provides PioneerPresenterImpl to Dagger. get() fetches a PioneerInteractorImpl from its provider
 * and constructs the presenter with it. The members injector is applied afterwards, so
 * construction always comes first. A new presenter is returned each time.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PioneerInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PioneerPresenterImpl_Factory implements Factory<PioneerPresenterImpl> {
  /**
   * Injects the presenter's members once the constructor has finished.
   */
  private final MembersInjector<PioneerPresenterImpl> pioneerPresenterImplMembersInjector;

  private final Provider<PioneerInteractorImpl> pioneerInteractorProvider;

  public PioneerPresenterImpl_Factory(
      MembersInjector<PioneerPresenterImpl> pioneerPresenterImplMembersInjector,
      Provider<PioneerInteractorImpl> pioneerInteractorProvider) {
    this.pioneerPresenterImplMembersInjector = pioneerPresenterImplMembersInjector;
    this.pioneerInteractorProvider = pioneerInteractorProvider;
  }

  @Override
  public PioneerPresenterImpl get() {
    // The provider is asked for an interactor on every call.
    return MembersInjectors.injectMembers(
        pioneerPresenterImplMembersInjector, new PioneerPresenterImpl(pioneerInteractorProvider.get()));
  }

  public static Factory<PioneerPresenterImpl> create(
      MembersInjector<PioneerPresenterImpl> pioneerPresenterImplMembersInjector,
      Provider<PioneerInteractorImpl> pioneerInteractorProvider) {
    // Stores the injector and provider; get() uses them later.
    return new PioneerPresenterImpl_Factory(pioneerPresenterImplMembersInjector, pioneerInteractorProvider);
  }
}
