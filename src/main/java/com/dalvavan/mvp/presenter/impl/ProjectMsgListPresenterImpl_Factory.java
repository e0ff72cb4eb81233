/*
 * Dagger factory for ProjectMsgListPresenterImpl. Each get call obtains an interactor from its
 * provider and constructs a new presenter with it. It then passes that presenter through the
 * members injector and returns the injected instance. The constructor and the static create method
 * only store the two collaborators, and nothing is resolved until get runs.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectMsgListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectMsgListPresenterImpl_Factory
    implements Factory<ProjectMsgListPresenterImpl> {
  private final MembersInjector<ProjectMsgListPresenterImpl>
      projectMsgListPresenterImplMembersInjector;

  private final Provider<ProjectMsgListInteractorImpl> projectMsgListInteractorProvider;

  public ProjectMsgListPresenterImpl_Factory(
      MembersInjector<ProjectMsgListPresenterImpl> projectMsgListPresenterImplMembersInjector,
      Provider<ProjectMsgListInteractorImpl> projectMsgListInteractorProvider) {
    this.projectMsgListPresenterImplMembersInjector = projectMsgListPresenterImplMembersInjector;
    this.projectMsgListInteractorProvider = projectMsgListInteractorProvider;
  }

  @Override
  public ProjectMsgListPresenterImpl get() {
    // Construction comes first because the presenter has only this one constructor, and member
    // injection can only act on an existing instance.
    return MembersInjectors.injectMembers(
        projectMsgListPresenterImplMembersInjector,
        new ProjectMsgListPresenterImpl(projectMsgListInteractorProvider.get()));
  }

  public static Factory<ProjectMsgListPresenterImpl> create(
      MembersInjector<ProjectMsgListPresenterImpl> projectMsgListPresenterImplMembersInjector,
      Provider<ProjectMsgListInteractorImpl> projectMsgListInteractorProvider) {
    return new ProjectMsgListPresenterImpl_Factory(
        projectMsgListPresenterImplMembersInjector, projectMsgListInteractorProvider);
  }
}
