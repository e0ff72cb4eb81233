/*
 * Supplies PioneerAccountInfoPresenterImpl objects to Dagger. Each get() takes a
 * PioneerAccountInfoInteractorImpl from its provider and constructs a new presenter with it.
 * Member injection then runs on that presenter, and the injected instance is returned. The static
 * create method builds the factory from the members injector and the interactor provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PioneerAccountInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PioneerAccountInfoPresenterImpl_Factory implements Factory<PioneerAccountInfoPresenterImpl> {
  private final MembersInjector<PioneerAccountInfoPresenterImpl> pioneerAccountInfoPresenterImplMembersInjector;
  
  /**
   * Consulted on every get() call rather than once, so the interactor instance follows the
   * provider's own scoping.
   */
  private final Provider<PioneerAccountInfoInteractorImpl> pioneerAccountInfoInteractorProvider;

  public PioneerAccountInfoPresenterImpl_Factory(
      MembersInjector<PioneerAccountInfoPresenterImpl> pioneerAccountInfoPresenterImplMembersInjector, 
      Provider<PioneerAccountInfoInteractorImpl> pioneerAccountInfoInteractorProvider) {
    this.pioneerAccountInfoPresenterImplMembersInjector = pioneerAccountInfoPresenterImplMembersInjector;
    this.pioneerAccountInfoInteractorProvider = pioneerAccountInfoInteractorProvider;
  }

  @Override
  public PioneerAccountInfoPresenterImpl get() {  
    // Order matters here. The constructor runs with the interactor first, and only after that are
    // field and method dependencies filled in on the same object.
    return MembersInjectors.injectMembers(
        pioneerAccountInfoPresenterImplMembersInjector, 
        new PioneerAccountInfoPresenterImpl(pioneerAccountInfoInteractorProvider.get()));
  }

  public static Factory<PioneerAccountInfoPresenterImpl> create(
      MembersInjector<PioneerAccountInfoPresenterImpl> pioneerAccountInfoPresenterImplMembersInjector, 
      Provider<PioneerAccountInfoInteractorImpl> pioneerAccountInfoInteractorProvider) {  
    return new PioneerAccountInfoPresenterImpl_Factory(
        pioneerAccountInfoPresenterImplMembersInjector, pioneerAccountInfoInteractorProvider);
  }
}
