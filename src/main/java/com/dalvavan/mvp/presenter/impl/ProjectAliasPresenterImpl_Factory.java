/*
 * Provides ProjectAliasPresenterImpl objects to Dagger. Each get() asks the provider for a
 * ProjectAliasInteractorImpl and constructs a new presenter with it. Member injection then runs on
 * that presenter before it is returned. The static create method builds the factory from the
 * members injector and the interactor provider.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.ProjectAliasInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectAliasPresenterImpl_Factory implements Factory<ProjectAliasPresenterImpl> {
  private final MembersInjector<ProjectAliasPresenterImpl> projectAliasPresenterImplMembersInjector;
  
  /**
   * The provider is queried on every get(), so the interactor's sharing depends on the provider's
   * binding.
   */
  private final Provider<ProjectAliasInteractorImpl> projectAliasInteractorProvider;

  public ProjectAliasPresenterImpl_Factory(
      MembersInjector<ProjectAliasPresenterImpl> projectAliasPresenterImplMembersInjector, 
      Provider<ProjectAliasInteractorImpl> projectAliasInteractorProvider) {
    this.projectAliasPresenterImplMembersInjector = projectAliasPresenterImplMembersInjector;
    this.projectAliasInteractorProvider = projectAliasInteractorProvider;
  }

  @Override
  public ProjectAliasPresenterImpl get() {  
    // Construction happens first, then injection of fields and methods, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        projectAliasPresenterImplMembersInjector, 
        new ProjectAliasPresenterImpl(projectAliasInteractorProvider.get()));
  }

  public static Factory<ProjectAliasPresenterImpl> create(
      MembersInjector<ProjectAliasPresenterImpl> projectAliasPresenterImplMembersInjector, 
      Provider<ProjectAliasInteractorImpl> projectAliasInteractorProvider) {  
    return new ProjectAliasPresenterImpl_Factory(
        projectAliasPresenterImplMembersInjector, projectAliasInteractorProvider);
  }
}
