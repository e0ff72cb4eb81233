/*
 * Dagger factory for DeleteQaPresenterImpl. Each get() builds a new presenter from a
 * DeleteQaInteractorImpl supplied by the provider. It then hands the presenter to the members
 * injector before returning it. Whether presenters share the interactor depends on how that
 * provider is bound.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteQaPresenterImpl_Factory implements Factory<DeleteQaPresenterImpl> {
  /**
   * Fills the presenter's injectable fields and methods once construction is complete.
   */
  private final MembersInjector<DeleteQaPresenterImpl> deleteQaPresenterImplMembersInjector;

  /**
   * Source of the interactor passed to the presenter's constructor.
   */
  private final Provider<DeleteQaInteractorImpl> deleteQaInteractorProvider;

  public DeleteQaPresenterImpl_Factory(
      MembersInjector<DeleteQaPresenterImpl> deleteQaPresenterImplMembersInjector,
      Provider<DeleteQaInteractorImpl> deleteQaInteractorProvider) {
    this.deleteQaPresenterImplMembersInjector = deleteQaPresenterImplMembersInjector;
    this.deleteQaInteractorProvider = deleteQaInteractorProvider;
  }

  @Override
  public DeleteQaPresenterImpl get() {
    // injectMembers injects into the newly constructed presenter and returns the same reference.
    return MembersInjectors.injectMembers(
        deleteQaPresenterImplMembersInjector, new DeleteQaPresenterImpl(deleteQaInteractorProvider.get()));
  }

  public static Factory<DeleteQaPresenterImpl> create(
      MembersInjector<DeleteQaPresenterImpl> deleteQaPresenterImplMembersInjector,
      Provider<DeleteQaInteractorImpl> deleteQaInteractorProvider) {
    // Static creation method that produces the same factory as the constructor.
    return new DeleteQaPresenterImpl_Factory(deleteQaPresenterImplMembersInjector, deleteQaInteractorProvider);
  }
}
