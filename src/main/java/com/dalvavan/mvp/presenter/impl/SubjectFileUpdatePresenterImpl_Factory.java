/*
 * Dagger factory for SubjectFileUpdatePresenterImpl. It holds a provider for the update interactor
 * and a members injector. On each get it builds the presenter through its constructor and then
 * applies member injection to that instance before handing it out.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectFileUpdateInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFileUpdatePresenterImpl_Factory
    implements Factory<SubjectFileUpdatePresenterImpl> {
  private final MembersInjector<SubjectFileUpdatePresenterImpl>
      subjectFileUpdatePresenterImplMembersInjector;
  /**
   * Asked for an interactor on every get. Whether instances are shared depends on the provider's
   * scope.
   */
  private final Provider<SubjectFileUpdateInteractorImpl> subjectFileUpdateInteractorProvider;

  public SubjectFileUpdatePresenterImpl_Factory(
      MembersInjector<SubjectFileUpdatePresenterImpl> subjectFileUpdatePresenterImplMembersInjector,
      Provider<SubjectFileUpdateInteractorImpl> subjectFileUpdateInteractorProvider) {
    this.subjectFileUpdatePresenterImplMembersInjector =
        subjectFileUpdatePresenterImplMembersInjector;
    this.subjectFileUpdateInteractorProvider = subjectFileUpdateInteractorProvider;
  }

  @Override
  public SubjectFileUpdatePresenterImpl get() {
    // Member injection runs after the constructor, so it cannot see an unset interactor or
    // reqType. The injected presenter itself is what gets returned.
    return MembersInjectors.injectMembers(
        subjectFileUpdatePresenterImplMembersInjector,
        new SubjectFileUpdatePresenterImpl(subjectFileUpdateInteractorProvider.get()));
  }

  /**
   * Static helper that stores both dependencies in a new factory; nothing is resolved until get is
   * called.
   */
  public static Factory<SubjectFileUpdatePresenterImpl> create(
      MembersInjector<SubjectFileUpdatePresenterImpl> subjectFileUpdatePresenterImplMembersInjector,
      Provider<SubjectFileUpdateInteractorImpl> subjectFileUpdateInteractorProvider) {
    return new SubjectFileUpdatePresenterImpl_Factory(
        subjectFileUpdatePresenterImplMembersInjector, subjectFileUpdateInteractorProvider);
  }
}
