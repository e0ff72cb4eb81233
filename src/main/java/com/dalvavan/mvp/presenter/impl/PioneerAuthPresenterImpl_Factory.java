/*
 * Creates PioneerAuthPresenterImpl instances for Dagger. get() pulls an interactor from its
 * provider, constructs a new presenter with it, and applies the members injector before returning
 * the presenter. create() wraps the constructor and takes the same members injector and interactor
 * provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PioneerAuthInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PioneerAuthPresenterImpl_Factory implements Factory<PioneerAuthPresenterImpl> {
  private final MembersInjector<PioneerAuthPresenterImpl> pioneerAuthPresenterImplMembersInjector;
  
  /**
   * Read on each get(), so every presenter gets whatever instance the binding supplies at that
   * moment.
   */
  private final Provider<PioneerAuthInteractorImpl> pioneerAuthInteractorProvider;

  public PioneerAuthPresenterImpl_Factory(
      MembersInjector<PioneerAuthPresenterImpl> pioneerAuthPresenterImplMembersInjector, 
      Provider<PioneerAuthInteractorImpl> pioneerAuthInteractorProvider) {
    this.pioneerAuthPresenterImplMembersInjector = pioneerAuthPresenterImplMembersInjector;
    this.pioneerAuthInteractorProvider = pioneerAuthInteractorProvider;
  }

  @Override
  public PioneerAuthPresenterImpl get() {  
    // Every call returns a fresh presenter. Any sharing of presenters has to come from scoping
    // outside this factory.
    return MembersInjectors.injectMembers(
        pioneerAuthPresenterImplMembersInjector, 
        new PioneerAuthPresenterImpl(pioneerAuthInteractorProvider.get()));
  }

  public static Factory<PioneerAuthPresenterImpl> create(
      MembersInjector<PioneerAuthPresenterImpl> pioneerAuthPresenterImplMembersInjector, 
      Provider<PioneerAuthInteractorImpl> pioneerAuthInteractorProvider) {  
    return new PioneerAuthPresenterImpl_Factory(
        pioneerAuthPresenterImplMembersInjector, pioneerAuthInteractorProvider);
  }
}
