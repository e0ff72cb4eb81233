/*
 * Dagger factory for ProjectMsgDetailPresenterImpl. Both collaborators come in through the
 * constructor or the static create method and are kept final. On get, the factory resolves the
 * interactor from its provider, constructs the presenter with it, and runs the members injector on
 * that instance before returning it. Any injected members are therefore filled only after the
 * constructor has set reqType.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectMsgDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectMsgDetailPresenterImpl_Factory
    implements Factory<ProjectMsgDetailPresenterImpl> {
  private final MembersInjector<ProjectMsgDetailPresenterImpl>
      projectMsgDetailPresenterImplMembersInjector;

  private final Provider<ProjectMsgDetailInteractorImpl> projectMsgDetailInteractorProvider;

  public ProjectMsgDetailPresenterImpl_Factory(
      MembersInjector<ProjectMsgDetailPresenterImpl> projectMsgDetailPresenterImplMembersInjector,
      Provider<ProjectMsgDetailInteractorImpl> projectMsgDetailInteractorProvider) {
    this.projectMsgDetailPresenterImplMembersInjector =
        projectMsgDetailPresenterImplMembersInjector;
    this.projectMsgDetailInteractorProvider = projectMsgDetailInteractorProvider;
  }

  @Override
  public ProjectMsgDetailPresenterImpl get() {
    // injectMembers returns the same instance it was given, now with its members injected.
    return MembersInjectors.injectMembers(
        projectMsgDetailPresenterImplMembersInjector,
        new ProjectMsgDetailPresenterImpl(projectMsgDetailInteractorProvider.get()));
  }

  public static Factory<ProjectMsgDetailPresenterImpl> create(
      MembersInjector<ProjectMsgDetailPresenterImpl> projectMsgDetailPresenterImplMembersInjector,
      Provider<ProjectMsgDetailInteractorImpl> projectMsgDetailInteractorProvider) {
    return new ProjectMsgDetailPresenterImpl_Factory(
        projectMsgDetailPresenterImplMembersInjector, projectMsgDetailInteractorProvider);
  }
}
