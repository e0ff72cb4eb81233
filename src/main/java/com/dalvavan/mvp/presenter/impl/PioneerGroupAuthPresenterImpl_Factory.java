/*
 * Builds PioneerGroupAuthPresenterImpl objects for Dagger. Each get() fetches a
 * PioneerGroupAuthInteractorImpl from the provider and uses it to construct the presenter. The
 * members injector then runs on the new object, and the injected presenter is returned. The static
 * create method is a shortcut for the constructor, taking the members injector and the interactor
 * provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PioneerGroupAuthInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PioneerGroupAuthPresenterImpl_Factory implements Factory<PioneerGroupAuthPresenterImpl> {
  private final MembersInjector<PioneerGroupAuthPresenterImpl> pioneerGroupAuthPresenterImplMembersInjector;
  
  /**
   * Asked for a fresh value on each get(). Whether that value is new or shared depends on the
   * provider's binding.
   */
  private final Provider<PioneerGroupAuthInteractorImpl> pioneerGroupAuthInteractorProvider;

  public PioneerGroupAuthPresenterImpl_Factory(
      MembersInjector<PioneerGroupAuthPresenterImpl> pioneerGroupAuthPresenterImplMembersInjector, 
      Provider<PioneerGroupAuthInteractorImpl> pioneerGroupAuthInteractorProvider) {
    this.pioneerGroupAuthPresenterImplMembersInjector = pioneerGroupAuthPresenterImplMembersInjector;
    this.pioneerGroupAuthInteractorProvider = pioneerGroupAuthInteractorProvider;
  }

  @Override
  public PioneerGroupAuthPresenterImpl get() {  
    // Member injection happens after construction, so the constructor can rely only on the
    // interactor it is given.
    return MembersInjectors.injectMembers(
        pioneerGroupAuthPresenterImplMembersInjector, 
        new PioneerGroupAuthPresenterImpl(pioneerGroupAuthInteractorProvider.get()));
  }

  public static Factory<PioneerGroupAuthPresenterImpl> create(
      MembersInjector<PioneerGroupAuthPresenterImpl> pioneerGroupAuthPresenterImplMembersInjector, 
      Provider<PioneerGroupAuthInteractorImpl> pioneerGroupAuthInteractorProvider) {  
    return new PioneerGroupAuthPresenterImpl_Factory(
        pioneerGroupAuthPresenterImplMembersInjector, pioneerGroupAuthInteractorProvider);
  }
}
