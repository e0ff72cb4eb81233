/*
 * Supplies ReadMessageMarkPresenterImpl instances to Dagger. Each get call constructs a presenter
 * with a ReadMessageRemarkInteractorImpl obtained from the provider and then runs the members
 * injector over it, so constructor injection happens first and field or method injection second.
 * The static create method builds the factory from the injector and the provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ReadMessageRemarkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadMessageMarkPresenterImpl_Factory implements Factory<ReadMessageMarkPresenterImpl> {
  private final MembersInjector<ReadMessageMarkPresenterImpl> readMessageMarkPresenterImplMembersInjector;

  /**
   * Queried once per get call, not at construction, so the interactor is resolved each time a
   * presenter is requested.
   */
  private final Provider<ReadMessageRemarkInteractorImpl> readMessageRemarkInteractorProvider;

  public ReadMessageMarkPresenterImpl_Factory(
      MembersInjector<ReadMessageMarkPresenterImpl> readMessageMarkPresenterImplMembersInjector,
      Provider<ReadMessageRemarkInteractorImpl> readMessageRemarkInteractorProvider) {
    this.readMessageMarkPresenterImplMembersInjector = readMessageMarkPresenterImplMembersInjector;
    this.readMessageRemarkInteractorProvider = readMessageRemarkInteractorProvider;
  }

  @Override
  public ReadMessageMarkPresenterImpl get() {
    return MembersInjectors.injectMembers(
        readMessageMarkPresenterImplMembersInjector, new ReadMessageMarkPresenterImpl(readMessageRemarkInteractorProvider.get()));
  }

  public static Factory<ReadMessageMarkPresenterImpl> create(
      MembersInjector<ReadMessageMarkPresenterImpl> readMessageMarkPresenterImplMembersInjector,
      Provider<ReadMessageRemarkInteractorImpl> readMessageRemarkInteractorProvider) {
    return new ReadMessageMarkPresenterImpl_Factory(readMessageMarkPresenterImplMembersInjector, readMessageRemarkInteractorProvider);
  }
}
