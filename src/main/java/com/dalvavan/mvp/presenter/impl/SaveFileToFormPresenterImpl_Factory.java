/*
 * A Dagger factory that makes SaveFileToFormPresenterImpl objects. On each get(), it takes an
 * interactor from the provider, constructs the presenter with it, and runs the members injector
 * over the result before returning it. Both collaborators are final and set through the
 * constructor. The static create() builds the same factory.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SaveFileToFormInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveFileToFormPresenterImpl_Factory implements Factory<SaveFileToFormPresenterImpl> {
  /**
   * Injects the presenter's fields or methods after construction.
   */
  private final MembersInjector<SaveFileToFormPresenterImpl> saveFileToFormPresenterImplMembersInjector;

  /**
   * Queried once per get() call to obtain the constructor argument.
   */
  private final Provider<SaveFileToFormInteractorImpl> saveFileToFormInteractorProvider;

  public SaveFileToFormPresenterImpl_Factory(
      MembersInjector<SaveFileToFormPresenterImpl> saveFileToFormPresenterImplMembersInjector,
      Provider<SaveFileToFormInteractorImpl> saveFileToFormInteractorProvider) {
    this.saveFileToFormPresenterImplMembersInjector = saveFileToFormPresenterImplMembersInjector;
    this.saveFileToFormInteractorProvider = saveFileToFormInteractorProvider;
  }

  @Override
  public SaveFileToFormPresenterImpl get() {
    // The injector runs over the newly built presenter and returns it, so the caller receives an
    // object with both its constructor and members injected.
    return MembersInjectors.injectMembers(
        saveFileToFormPresenterImplMembersInjector,
        new SaveFileToFormPresenterImpl(saveFileToFormInteractorProvider.get()));
  }

  public static Factory<SaveFileToFormPresenterImpl> create(
      MembersInjector<SaveFileToFormPresenterImpl> saveFileToFormPresenterImplMembersInjector,
      Provider<SaveFileToFormInteractorImpl> saveFileToFormInteractorProvider) {
    return new SaveFileToFormPresenterImpl_Factory(
        saveFileToFormPresenterImplMembersInjector, saveFileToFormInteractorProvider);
  }
}
