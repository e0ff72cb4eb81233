/*
 * Builds ProjectListPresenterImpl objects for Dagger. The constructor argument comes from a
 * provider of ProjectInteractorImpl, held in the field named projectListInteractorProvider. After
 * construction, the members injector runs on the new presenter, and the result is returned. Each
 * get() creates a new presenter and asks the provider again.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectListPresenterImpl_Factory implements Factory<ProjectListPresenterImpl> {
  /**
   * Fills injectable members only after the constructor has returned.
   */
  private final MembersInjector<ProjectListPresenterImpl> projectListPresenterImplMembersInjector;

  private final Provider<ProjectInteractorImpl> projectListInteractorProvider;

  public ProjectListPresenterImpl_Factory(
      MembersInjector<ProjectListPresenterImpl> projectListPresenterImplMembersInjector,
      Provider<ProjectInteractorImpl> projectListInteractorProvider) {
    this.projectListPresenterImplMembersInjector = projectListPresenterImplMembersInjector;
    this.projectListInteractorProvider = projectListInteractorProvider;
  }

  @Override
  public ProjectListPresenterImpl get() {
    // The value from the provider is passed directly into the presenter's constructor on every
    // call.
    return MembersInjectors.injectMembers(
        projectListPresenterImplMembersInjector, new ProjectListPresenterImpl(projectListInteractorProvider.get()));
  }

  public static Factory<ProjectListPresenterImpl> create(
      MembersInjector<ProjectListPresenterImpl> projectListPresenterImplMembersInjector,
      Provider<ProjectInteractorImpl> projectListInteractorProvider) {
    // Records the injector and provider for later get() calls without resolving either one.
    return new ProjectListPresenterImpl_Factory(projectListPresenterImplMembersInjector, projectListInteractorProvider);
  }
}
