/*
 * Creates ProgressListPresenterImpl instances for Dagger. get() builds a new presenter around an
 * interactor taken from the provider, applies the members injector, and returns the presenter.
 * create() constructs the factory from those two collaborators.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProgressListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProgressListPresenterImpl_Factory implements Factory<ProgressListPresenterImpl> {
  private final MembersInjector<ProgressListPresenterImpl> progressListPresenterImplMembersInjector;
  
  /**
   * Read once per get() call. The interactor's lifetime therefore follows the provider's binding,
   * not this factory.
   */
  private final Provider<ProgressListInteractorImpl> progressListInteractorProvider;

  public ProgressListPresenterImpl_Factory(
      MembersInjector<ProgressListPresenterImpl> progressListPresenterImplMembersInjector, 
      Provider<ProgressListInteractorImpl> progressListInteractorProvider) {
    this.progressListPresenterImplMembersInjector = progressListPresenterImplMembersInjector;
    this.progressListInteractorProvider = progressListInteractorProvider;
  }

  @Override
  public ProgressListPresenterImpl get() {  
    // The presenter exists before injection runs, and injectMembers returns that same object once
    // its injected members are set.
    return MembersInjectors.injectMembers(
        progressListPresenterImplMembersInjector, 
        new ProgressListPresenterImpl(progressListInteractorProvider.get()));
  }

  public static Factory<ProgressListPresenterImpl> create(
      MembersInjector<ProgressListPresenterImpl> progressListPresenterImplMembersInjector, 
      Provider<ProgressListInteractorImpl> progressListInteractorProvider) {  
    return new ProgressListPresenterImpl_Factory(
        progressListPresenterImplMembersInjector, progressListInteractorProvider);
  }
}
