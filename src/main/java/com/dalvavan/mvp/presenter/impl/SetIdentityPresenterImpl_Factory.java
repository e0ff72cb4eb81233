/*
 * Creates SetIdentityPresenterImpl instances for Dagger. get pulls an interactor from its
 * provider, constructs the presenter with it, lets the members injector finish injection on that
 * object and returns it. create offers the same wiring through a static call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SetIdentityInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetIdentityPresenterImpl_Factory implements Factory<SetIdentityPresenterImpl> {
  private final MembersInjector<SetIdentityPresenterImpl> setIdentityPresenterImplMembersInjector;

  /**
   * Read on each get call, so a change in what the provider returns affects only presenters
   * created afterwards.
   */
  private final Provider<SetIdentityInteractorImpl> setIdentityInteractorProvider;

  public SetIdentityPresenterImpl_Factory(
      MembersInjector<SetIdentityPresenterImpl> setIdentityPresenterImplMembersInjector,
      Provider<SetIdentityInteractorImpl> setIdentityInteractorProvider) {
    this.setIdentityPresenterImplMembersInjector = setIdentityPresenterImplMembersInjector;
    this.setIdentityInteractorProvider = setIdentityInteractorProvider;
  }

  @Override
  public SetIdentityPresenterImpl get() {
    return MembersInjectors.injectMembers(
        setIdentityPresenterImplMembersInjector, new SetIdentityPresenterImpl(setIdentityInteractorProvider.get()));
  }

  /**
   * Simply calls the constructor; the two arguments are stored unchecked.
   */
  public static Factory<SetIdentityPresenterImpl> create(
      MembersInjector<SetIdentityPresenterImpl> setIdentityPresenterImplMembersInjector,
      Provider<SetIdentityInteractorImpl> setIdentityInteractorProvider) {
    return new SetIdentityPresenterImpl_Factory(setIdentityPresenterImplMembersInjector, setIdentityInteractorProvider);
  }
}
