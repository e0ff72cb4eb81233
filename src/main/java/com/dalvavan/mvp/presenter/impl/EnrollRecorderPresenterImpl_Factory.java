/*
 * Dependency-injection factory for EnrollRecorderPresenterImpl. It holds a Provider for the
 * interactor and a MembersInjector for the presenter. get() builds a presenter with a freshly
 * requested interactor and then applies member injection to it. create is a static shortcut to the
 * constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.EnrollRecorderInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnrollRecorderPresenterImpl_Factory implements Factory<EnrollRecorderPresenterImpl> {
  private final MembersInjector<EnrollRecorderPresenterImpl> enrollRecorderPresenterImplMembersInjector;
  private final Provider<EnrollRecorderInteractorImpl> enrollRecorderInteractorProvider;

  public EnrollRecorderPresenterImpl_Factory(
      MembersInjector<EnrollRecorderPresenterImpl> enrollRecorderPresenterImplMembersInjector,
      Provider<EnrollRecorderInteractorImpl> enrollRecorderInteractorProvider) {
    this.enrollRecorderPresenterImplMembersInjector = enrollRecorderPresenterImplMembersInjector;
    this.enrollRecorderInteractorProvider = enrollRecorderInteractorProvider;
  }

  @Override
  public EnrollRecorderPresenterImpl get() {
    // Each call constructs a new presenter, so every get() returns a distinct instance.
    // MembersInjectors.injectMembers runs the injector on that instance and returns the same
    // object, which means field injection happens after the constructor has set reqType.
    return MembersInjectors.injectMembers(
        enrollRecorderPresenterImplMembersInjector,
        new EnrollRecorderPresenterImpl(enrollRecorderInteractorProvider.get()));
  }

  /**
   * Only wraps the two arguments in a new factory; nothing is resolved until get() is called.
   */
  public static Factory<EnrollRecorderPresenterImpl> create(
      MembersInjector<EnrollRecorderPresenterImpl> enrollRecorderPresenterImplMembersInjector,
      Provider<EnrollRecorderInteractorImpl> enrollRecorderInteractorProvider) {
    return new EnrollRecorderPresenterImpl_Factory(
        enrollRecorderPresenterImplMembersInjector, enrollRecorderInteractorProvider);
  }
}
