/*
 * Produces UpdatePersonProfilePresenterImpl objects. It takes an UpdatePersonProfileInteractorImpl
 * from a provider, passes it to the presenter's constructor, and then runs the members injector on
 * the result. Both dependencies are held in final fields set once in the constructor, and create()
 * is a static shortcut for that constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdatePersonProfileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePersonProfilePresenterImpl_Factory implements Factory<UpdatePersonProfilePresenterImpl> {
  private final MembersInjector<UpdatePersonProfilePresenterImpl> updatePersonProfilePresenterImplMembersInjector;

  /**
   * Asked for a new interactor on every get() call; nothing is cached here.
   */
  private final Provider<UpdatePersonProfileInteractorImpl> updatePersonProfileInteractorProvider;

  public UpdatePersonProfilePresenterImpl_Factory(
      MembersInjector<UpdatePersonProfilePresenterImpl> updatePersonProfilePresenterImplMembersInjector,
      Provider<UpdatePersonProfileInteractorImpl> updatePersonProfileInteractorProvider) {
    this.updatePersonProfilePresenterImplMembersInjector = updatePersonProfilePresenterImplMembersInjector;
    this.updatePersonProfileInteractorProvider = updatePersonProfileInteractorProvider;
  }

  @Override
  public UpdatePersonProfilePresenterImpl get() {
    // Constructor injection comes first and member injection second. injectMembers returns the
    // same presenter instance it was given.
    return MembersInjectors.injectMembers(
        updatePersonProfilePresenterImplMembersInjector, new UpdatePersonProfilePresenterImpl(updatePersonProfileInteractorProvider.get()));
  }

  public static Factory<UpdatePersonProfilePresenterImpl> create(
      MembersInjector<UpdatePersonProfilePresenterImpl> updatePersonProfilePresenterImplMembersInjector,
      Provider<UpdatePersonProfileInteractorImpl> updatePersonProfileInteractorProvider) {
    return new UpdatePersonProfilePresenterImpl_Factory(updatePersonProfilePresenterImplMembersInjector, updatePersonProfileInteractorProvider);
  }
}
