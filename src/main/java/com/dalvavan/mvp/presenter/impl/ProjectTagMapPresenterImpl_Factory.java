/*
 * Dagger factory for ProjectTagMapPresenterImpl. On each get call it pulls an interactor from its
 * provider and constructs a new presenter with it. It then applies the members injector to that
 * presenter before returning it. create simply wraps the public constructor, and neither of them
 * resolves anything until get is called.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectTagMapInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectTagMapPresenterImpl_Factory
    implements Factory<ProjectTagMapPresenterImpl> {
  private final MembersInjector<ProjectTagMapPresenterImpl>
      projectTagMapPresenterImplMembersInjector;

  private final Provider<ProjectTagMapInteractorImpl> projectTagMapInteractorProvider;

  public ProjectTagMapPresenterImpl_Factory(
      MembersInjector<ProjectTagMapPresenterImpl> projectTagMapPresenterImplMembersInjector,
      Provider<ProjectTagMapInteractorImpl> projectTagMapInteractorProvider) {
    this.projectTagMapPresenterImplMembersInjector = projectTagMapPresenterImplMembersInjector;
    // The provider is stored, not queried, so the interactor is obtained lazily in get.
    this.projectTagMapInteractorProvider = projectTagMapInteractorProvider;
  }

  @Override
  public ProjectTagMapPresenterImpl get() {
    return MembersInjectors.injectMembers(
        projectTagMapPresenterImplMembersInjector,
        new ProjectTagMapPresenterImpl(projectTagMapInteractorProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static Factory<ProjectTagMapPresenterImpl> create(
      MembersInjector<ProjectTagMapPresenterImpl> projectTagMapPresenterImplMembersInjector,
      Provider<ProjectTagMapInteractorImpl> projectTagMapInteractorProvider) {
    return new ProjectTagMapPresenterImpl_Factory(
        projectTagMapPresenterImplMembersInjector, projectTagMapInteractorProvider);
  }
}
