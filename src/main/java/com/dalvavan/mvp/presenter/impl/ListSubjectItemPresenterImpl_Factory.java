/*
 * Builds ListSubjectItemPresenterImpl instances for Dagger. Each get() pulls a
 * ListSubjectItemInteractorImpl from the provider, passes it to the presenter's constructor, then
 * runs the members injector on the new object before returning it. No instance is cached, so every
 * get() yields a fresh presenter and asks the provider again.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ListSubjectItemInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListSubjectItemPresenterImpl_Factory
    implements Factory<ListSubjectItemPresenterImpl> {
  private final MembersInjector<ListSubjectItemPresenterImpl>
      listSubjectItemPresenterImplMembersInjector;

  private final Provider<ListSubjectItemInteractorImpl> listSubjectItemInteractorProvider;

  public ListSubjectItemPresenterImpl_Factory(
      MembersInjector<ListSubjectItemPresenterImpl> listSubjectItemPresenterImplMembersInjector,
      Provider<ListSubjectItemInteractorImpl> listSubjectItemInteractorProvider) {
    this.listSubjectItemPresenterImplMembersInjector =
        listSubjectItemPresenterImplMembersInjector;
    this.listSubjectItemInteractorProvider = listSubjectItemInteractorProvider;
  }

  @Override
  public ListSubjectItemPresenterImpl get() {
    // Constructor injection must happen first so that the object exists. Field and method
    // injection then run on it, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        listSubjectItemPresenterImplMembersInjector,
        new ListSubjectItemPresenterImpl(listSubjectItemInteractorProvider.get()));
  }

  public static Factory<ListSubjectItemPresenterImpl> create(
      MembersInjector<ListSubjectItemPresenterImpl> listSubjectItemPresenterImplMembersInjector,
      Provider<ListSubjectItemInteractorImpl> listSubjectItemInteractorProvider) {
    return new ListSubjectItemPresenterImpl_Factory(
        listSubjectItemPresenterImplMembersInjector, listSubjectItemInteractorProvider);
  }
}
