/*
 * Builds PersonHomePresenterImpl objects for Dagger. For each get(), a PersonHomeInteractorImpl is
 * drawn from the provider and passed to the constructor. The members injector then fills the
 * presenter's injectable members, and the result is returned. No instance is retained, so each
 * call gives a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonHomePresenterImpl_Factory implements Factory<PersonHomePresenterImpl> {
  /**
   * Applied only after the constructor returns, so constructor code cannot see what it sets.
   */
  private final MembersInjector<PersonHomePresenterImpl> personHomePresenterImplMembersInjector;

  private final Provider<PersonHomeInteractorImpl> personHomeInteractorProvider;

  public PersonHomePresenterImpl_Factory(
      MembersInjector<PersonHomePresenterImpl> personHomePresenterImplMembersInjector,
      Provider<PersonHomeInteractorImpl> personHomeInteractorProvider) {
    this.personHomePresenterImplMembersInjector = personHomePresenterImplMembersInjector;
    this.personHomeInteractorProvider = personHomeInteractorProvider;
  }

  @Override
  public PersonHomePresenterImpl get() {
    // Provider.get() runs per call; whether interactors are shared depends on the provider's
    // binding.
    return MembersInjectors.injectMembers(
        personHomePresenterImplMembersInjector, new PersonHomePresenterImpl(personHomeInteractorProvider.get()));
  }

  public static Factory<PersonHomePresenterImpl> create(
      MembersInjector<PersonHomePresenterImpl> personHomePresenterImplMembersInjector,
      Provider<PersonHomeInteractorImpl> personHomeInteractorProvider) {
    // Keeps references only; the presenter is built lazily in get().
    return new PersonHomePresenterImpl_Factory(personHomePresenterImplMembersInjector, personHomeInteractorProvider);
  }
}
