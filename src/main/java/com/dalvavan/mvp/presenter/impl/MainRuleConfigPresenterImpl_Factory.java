/*
 * Dagger factory for MainRuleConfigPresenterImpl. get() takes a MainRuleConfigInteractorImpl from
 * the provider, passes it to the presenter constructor, and then runs the members injector over
 * the new instance before returning it. Each call builds a separate presenter; no instance is held
 * between calls.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MainRuleConfigInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainRuleConfigPresenterImpl_Factory
    implements Factory<MainRuleConfigPresenterImpl> {
  private final MembersInjector<MainRuleConfigPresenterImpl> mainRuleConfigPresenterImplMembersInjector;

  private final Provider<MainRuleConfigInteractorImpl> mainRuleConfigInteractorProvider;

  public MainRuleConfigPresenterImpl_Factory(
      MembersInjector<MainRuleConfigPresenterImpl> mainRuleConfigPresenterImplMembersInjector,
      Provider<MainRuleConfigInteractorImpl> mainRuleConfigInteractorProvider) {
    // Both collaborators are stored as given and only used later by get(); the constructor does no
    // injection work itself.
    this.mainRuleConfigPresenterImplMembersInjector = mainRuleConfigPresenterImplMembersInjector;
    this.mainRuleConfigInteractorProvider = mainRuleConfigInteractorProvider;
  }

  @Override
  public MainRuleConfigPresenterImpl get() {
    // injectMembers returns the same object it was given, now with its injected members set.
    return MembersInjectors.injectMembers(
        mainRuleConfigPresenterImplMembersInjector,
        new MainRuleConfigPresenterImpl(mainRuleConfigInteractorProvider.get()));
  }

  public static Factory<MainRuleConfigPresenterImpl> create(
      MembersInjector<MainRuleConfigPresenterImpl> mainRuleConfigPresenterImplMembersInjector,
      Provider<MainRuleConfigInteractorImpl> mainRuleConfigInteractorProvider) {
    return new MainRuleConfigPresenterImpl_Factory(
        mainRuleConfigPresenterImplMembersInjector, mainRuleConfigInteractorProvider);
  }
}
