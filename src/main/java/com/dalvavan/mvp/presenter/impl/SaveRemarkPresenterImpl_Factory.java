/*
 * Factory that gives Dagger a SaveRemarkPresenterImpl: get constructs the presenter with an
 * interactor from the provider, runs member injection on it, and returns it, while create builds
 * the factory from the same two inputs.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SaveRemarkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveRemarkPresenterImpl_Factory implements Factory<SaveRemarkPresenterImpl> {
  /**
   * Injects the presenter's own injectable members; it runs on the object only after the
   * constructor has stored the interactor.
   */
  private final MembersInjector<SaveRemarkPresenterImpl> saveRemarkPresenterImplMembersInjector;

  private final Provider<SaveRemarkInteractorImpl> saveRemarkInteractorProvider;

  public SaveRemarkPresenterImpl_Factory(
      MembersInjector<SaveRemarkPresenterImpl> saveRemarkPresenterImplMembersInjector,
      Provider<SaveRemarkInteractorImpl> saveRemarkInteractorProvider) {
    this.saveRemarkPresenterImplMembersInjector = saveRemarkPresenterImplMembersInjector;
    this.saveRemarkInteractorProvider = saveRemarkInteractorProvider;
  }

  @Override
  public SaveRemarkPresenterImpl get() {
    return MembersInjectors.injectMembers(
        saveRemarkPresenterImplMembersInjector, new SaveRemarkPresenterImpl(saveRemarkInteractorProvider.get()));
  }

  /**
   * Returns the Factory interface type, not the concrete class.
   */
  public static Factory<SaveRemarkPresenterImpl> create(
      MembersInjector<SaveRemarkPresenterImpl> saveRemarkPresenterImplMembersInjector,
      Provider<SaveRemarkInteractorImpl> saveRemarkInteractorProvider) {
    return new SaveRemarkPresenterImpl_Factory(saveRemarkPresenterImplMembersInjector, saveRemarkInteractorProvider);
  }
}
