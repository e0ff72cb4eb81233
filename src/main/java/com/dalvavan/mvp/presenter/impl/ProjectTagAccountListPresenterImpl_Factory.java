/*
 * Dagger factory for ProjectTagAccountListPresenterImpl. get builds the presenter in two steps.
 * First it constructs a new instance with an interactor taken from the provider, then it hands
 * that instance to MembersInjectors.injectMembers, which runs the stored members injector on it
 * and returns it. The static create method and the public constructor are equivalent ways to make
 * the factory, and each get call creates a separate presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectTagAccountListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectTagAccountListPresenterImpl_Factory
    implements Factory<ProjectTagAccountListPresenterImpl> {
  /**
   * Runs after construction, so anything it injects can rely on the constructor having already set
   * the interactor and reqType.
   */
  private final MembersInjector<ProjectTagAccountListPresenterImpl>
      projectTagAccountListPresenterImplMembersInjector;

  private final Provider<ProjectTagAccountListInteractorImpl>
      projectTagAccountListInteractorProvider;

  public ProjectTagAccountListPresenterImpl_Factory(
      MembersInjector<ProjectTagAccountListPresenterImpl>
          projectTagAccountListPresenterImplMembersInjector,
      Provider<ProjectTagAccountListInteractorImpl> projectTagAccountListInteractorProvider) {
    this.projectTagAccountListPresenterImplMembersInjector =
        projectTagAccountListPresenterImplMembersInjector;
    this.projectTagAccountListInteractorProvider = projectTagAccountListInteractorProvider;
  }

  @Override
  public ProjectTagAccountListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        projectTagAccountListPresenterImplMembersInjector,
        new ProjectTagAccountListPresenterImpl(projectTagAccountListInteractorProvider.get()));
  }

  public static Factory<ProjectTagAccountListPresenterImpl> create(
      MembersInjector<ProjectTagAccountListPresenterImpl>
          projectTagAccountListPresenterImplMembersInjector,
      Provider<ProjectTagAccountListInteractorImpl> projectTagAccountListInteractorProvider) {
    return new ProjectTagAccountListPresenterImpl_Factory(
        projectTagAccountListPresenterImplMembersInjector, projectTagAccountListInteractorProvider);
  }
}
