/*
 * Dagger factory for ProjectSubjectListPresenterImpl. It keeps a members injector and an
 * interactor provider, both final and set once through the constructor or create. Every get call
 * yields a new presenter: the provider supplies the interactor, and the constructor stores it and
 * sets reqType. The members injector then completes injection on that instance before it is
 * returned.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectSubjectListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectSubjectListPresenterImpl_Factory
    implements Factory<ProjectSubjectListPresenterImpl> {
  private final MembersInjector<ProjectSubjectListPresenterImpl>
      projectSubjectListPresenterImplMembersInjector;

  /**
   * Queried once per get call, so each presenter receives whatever instance the provider hands out
   * at that moment.
   */
  private final Provider<ProjectSubjectListInteractorImpl> projectSubjectListInteractorProvider;

  public ProjectSubjectListPresenterImpl_Factory(
      MembersInjector<ProjectSubjectListPresenterImpl>
          projectSubjectListPresenterImplMembersInjector,
      Provider<ProjectSubjectListInteractorImpl> projectSubjectListInteractorProvider) {
    this.projectSubjectListPresenterImplMembersInjector =
        projectSubjectListPresenterImplMembersInjector;
    this.projectSubjectListInteractorProvider = projectSubjectListInteractorProvider;
  }

  @Override
  public ProjectSubjectListPresenterImpl get() {
    return MembersInjectors.injectMembers(
        projectSubjectListPresenterImplMembersInjector,
        new ProjectSubjectListPresenterImpl(projectSubjectListInteractorProvider.get()));
  }

  public static Factory<ProjectSubjectListPresenterImpl> create(
      MembersInjector<ProjectSubjectListPresenterImpl>
          projectSubjectListPresenterImplMembersInjector,
      Provider<ProjectSubjectListInteractorImpl> projectSubjectListInteractorProvider) {
    return new ProjectSubjectListPresenterImpl_Factory(
        projectSubjectListPresenterImplMembersInjector, projectSubjectListInteractorProvider);
  }
}
