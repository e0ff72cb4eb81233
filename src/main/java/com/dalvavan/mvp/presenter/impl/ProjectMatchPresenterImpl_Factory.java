/*
 * Dagger factory that builds a ProjectMatchPresenterImpl. get asks the interactor provider for an
 * instance and passes it to the presenter's constructor. It then applies the members injector to
 * the new presenter and returns it, so member injection runs after construction. create is a
 * static shortcut to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectMatchInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectMatchPresenterImpl_Factory implements Factory<ProjectMatchPresenterImpl> {
  /**
   * Applied to each presenter after it has been constructed.
   */
  private final MembersInjector<ProjectMatchPresenterImpl>
      projectMatchPresenterImplMembersInjector;

  private final Provider<ProjectMatchInteractorImpl> projectMatchInteractorProvider;

  public ProjectMatchPresenterImpl_Factory(
      MembersInjector<ProjectMatchPresenterImpl> projectMatchPresenterImplMembersInjector,
      Provider<ProjectMatchInteractorImpl> projectMatchInteractorProvider) {
    this.projectMatchPresenterImplMembersInjector = projectMatchPresenterImplMembersInjector;
    this.projectMatchInteractorProvider = projectMatchInteractorProvider;
  }

  @Override
  public ProjectMatchPresenterImpl get() {
    // A fresh presenter is built on every call; whether the interactor is shared depends on what
    // the provider returns.
    return MembersInjectors.injectMembers(
        projectMatchPresenterImplMembersInjector,
        new ProjectMatchPresenterImpl(projectMatchInteractorProvider.get()));
  }

  public static Factory<ProjectMatchPresenterImpl> create(
      MembersInjector<ProjectMatchPresenterImpl> projectMatchPresenterImplMembersInjector,
      Provider<ProjectMatchInteractorImpl> projectMatchInteractorProvider) {
    return new ProjectMatchPresenterImpl_Factory(
        projectMatchPresenterImplMembersInjector, projectMatchInteractorProvider);
  }
}
