/*
 * Creates PageConfigPresenterImpl instances for Dagger. get() builds a new presenter on every
 * call, using an interactor taken from the provider at that moment. Member injection is then
 * applied before the presenter is returned. create() is a static shortcut for the constructor,
 * taking the same two collaborators.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.PageConfigInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageConfigPresenterImpl_Factory implements Factory<PageConfigPresenterImpl> {
  private final MembersInjector<PageConfigPresenterImpl> pageConfigPresenterImplMembersInjector;

  /**
   * The provider is read once per get() call. Whether presenters share one interactor depends on
   * how that binding is scoped.
   */
  private final Provider<PageConfigInteractorImpl> pageConfigInteractorProvider;

  public PageConfigPresenterImpl_Factory(
      MembersInjector<PageConfigPresenterImpl> pageConfigPresenterImplMembersInjector,
      Provider<PageConfigInteractorImpl> pageConfigInteractorProvider) {
    this.pageConfigPresenterImplMembersInjector = pageConfigPresenterImplMembersInjector;
    this.pageConfigInteractorProvider = pageConfigInteractorProvider;
  }

  @Override
  public PageConfigPresenterImpl get() {
    // The constructor dependency is resolved first, then member injection runs on the finished
    // object, and the same instance is returned.
    return MembersInjectors.injectMembers(
        pageConfigPresenterImplMembersInjector,
        new PageConfigPresenterImpl(pageConfigInteractorProvider.get()));
  }

  public static Factory<PageConfigPresenterImpl> create(
      MembersInjector<PageConfigPresenterImpl> pageConfigPresenterImplMembersInjector,
      Provider<PageConfigInteractorImpl> pageConfigInteractorProvider) {
    return new PageConfigPresenterImpl_Factory(
        pageConfigPresenterImplMembersInjector, pageConfigInteractorProvider);
  }
}
