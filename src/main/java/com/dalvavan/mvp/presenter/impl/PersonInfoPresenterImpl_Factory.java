/*
 * Makes PersonInfoPresenterImpl for Dagger. On each get(), the provider supplies a
 * PersonInfoInteractorImpl, which is passed into the constructor. The members injector is then run
 * on the new presenter, and the result is returned. The factory keeps no instances, so every call
 * creates a new one.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PersonInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonInfoPresenterImpl_Factory implements Factory<PersonInfoPresenterImpl> {
  /**
   * Takes effect after construction, so members it injects are missing during the constructor.
   */
  private final MembersInjector<PersonInfoPresenterImpl> personInfoPresenterImplMembersInjector;

  private final Provider<PersonInfoInteractorImpl> personInfoInteractorProvider;

  public PersonInfoPresenterImpl_Factory(
      MembersInjector<PersonInfoPresenterImpl> personInfoPresenterImplMembersInjector,
      Provider<PersonInfoInteractorImpl> personInfoInteractorProvider) {
    this.personInfoPresenterImplMembersInjector = personInfoPresenterImplMembersInjector;
    this.personInfoInteractorProvider = personInfoInteractorProvider;
  }

  @Override
  public PersonInfoPresenterImpl get() {
    // The interactor is requested again on every call; it is shared only if its provider returns
    // the same object.
    return MembersInjectors.injectMembers(
        personInfoPresenterImplMembersInjector, new PersonInfoPresenterImpl(personInfoInteractorProvider.get()));
  }

  public static Factory<PersonInfoPresenterImpl> create(
      MembersInjector<PersonInfoPresenterImpl> personInfoPresenterImplMembersInjector,
      Provider<PersonInfoInteractorImpl> personInfoInteractorProvider) {
    // Wraps the dependencies without resolving either one.
    return new PersonInfoPresenterImpl_Factory(personInfoPresenterImplMembersInjector, personInfoInteractorProvider);
  }
}
