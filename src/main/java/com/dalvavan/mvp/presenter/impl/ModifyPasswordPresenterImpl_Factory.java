/*
 * Gives Dagger ModifyPasswordPresenterImpl instances. For each get(), the provider yields a
 * ModifyPasswordInteractorImpl, which becomes the constructor argument. The members injector then
 * completes the object before it is returned, so construction always comes first and member
 * injection second. The factory holds no presenter of its own.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ModifyPasswordInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenterImpl_Factory implements Factory<ModifyPasswordPresenterImpl> {
  /**
   * Injects the presenter's fields or methods once the constructor has finished; anything it sets
   * is still unset while that constructor runs.
   */
  private final MembersInjector<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplMembersInjector;

  private final Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider;

  public ModifyPasswordPresenterImpl_Factory(
      MembersInjector<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplMembersInjector,
      Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider) {
    this.modifyPasswordPresenterImplMembersInjector = modifyPasswordPresenterImplMembersInjector;
    this.modifyPasswordInteractorProvider = modifyPasswordInteractorProvider;
  }

  @Override
  public ModifyPasswordPresenterImpl get() {
    // A new presenter is built on every call; the interactor is shared only if its provider hands
    // out the same instance each time.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterImplMembersInjector, new ModifyPasswordPresenterImpl(modifyPasswordInteractorProvider.get()));
  }

  public static Factory<ModifyPasswordPresenterImpl> create(
      MembersInjector<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplMembersInjector,
      Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider) {
    // Static helper that only stores the injector and provider; neither is used until get() is
    // called.
    return new ModifyPasswordPresenterImpl_Factory(modifyPasswordPresenterImplMembersInjector, modifyPasswordInteractorProvider);
  }
}
