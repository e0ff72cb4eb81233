/*
 * Dagger factory for ClassListPresenterImpl. It constructs the presenter with a
 * ClassListInteractorImpl from the provider, applies member injection, and returns the instance.
 * Every get() call produces a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ClassListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassListPresenterImpl_Factory implements Factory<ClassListPresenterImpl> {
  /**
   * Performs field and method injection on each presenter after its constructor has run.
   */
  private final MembersInjector<ClassListPresenterImpl> classListPresenterImplMembersInjector;

  private final Provider<ClassListInteractorImpl> classListInteractorProvider;

  public ClassListPresenterImpl_Factory(
      MembersInjector<ClassListPresenterImpl> classListPresenterImplMembersInjector,
      Provider<ClassListInteractorImpl> classListInteractorProvider) {
    this.classListPresenterImplMembersInjector = classListPresenterImplMembersInjector;
    this.classListInteractorProvider = classListInteractorProvider;
  }

  @Override
  public ClassListPresenterImpl get() {
    // injectMembers returns the instance it injects, so this one expression constructs, injects
    // and returns the presenter.
    return MembersInjectors.injectMembers(
        classListPresenterImplMembersInjector, new ClassListPresenterImpl(classListInteractorProvider.get()));
  }

  public static Factory<ClassListPresenterImpl> create(
      MembersInjector<ClassListPresenterImpl> classListPresenterImplMembersInjector,
      Provider<ClassListInteractorImpl> classListInteractorProvider) {
    // Static creation method with the same effect as the public constructor.
    return new ClassListPresenterImpl_Factory(classListPresenterImplMembersInjector, classListInteractorProvider);
  }
}
