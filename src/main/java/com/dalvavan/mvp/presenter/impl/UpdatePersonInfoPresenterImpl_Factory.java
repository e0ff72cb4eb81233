/*
 * Produces UpdatePersonInfoPresenterImpl objects. It takes an UpdatePersonInfoInteractorImpl from
 * a provider, passes it to the presenter's constructor, and then runs the members injector on the
 * result. Both dependencies are held in final fields set once in the constructor, and create() is
 * a static shortcut for that constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.UpdatePersonInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePersonInfoPresenterImpl_Factory implements Factory<UpdatePersonInfoPresenterImpl> {
  private final MembersInjector<UpdatePersonInfoPresenterImpl> updatePersonInfoPresenterImplMembersInjector;

  /**
   * Asked for an interactor once per get() call.
   */
  private final Provider<UpdatePersonInfoInteractorImpl> updatePersonInfoInteractorProvider;

  public UpdatePersonInfoPresenterImpl_Factory(
      MembersInjector<UpdatePersonInfoPresenterImpl> updatePersonInfoPresenterImplMembersInjector,
      Provider<UpdatePersonInfoInteractorImpl> updatePersonInfoInteractorProvider) {
    this.updatePersonInfoPresenterImplMembersInjector = updatePersonInfoPresenterImplMembersInjector;
    this.updatePersonInfoInteractorProvider = updatePersonInfoInteractorProvider;
  }

  @Override
  public UpdatePersonInfoPresenterImpl get() {
    // Each get() constructs a new presenter and requests the interactor anew. injectMembers hands
    // back the same object after member injection.
    return MembersInjectors.injectMembers(
        updatePersonInfoPresenterImplMembersInjector, new UpdatePersonInfoPresenterImpl(updatePersonInfoInteractorProvider.get()));
  }

  public static Factory<UpdatePersonInfoPresenterImpl> create(
      MembersInjector<UpdatePersonInfoPresenterImpl> updatePersonInfoPresenterImplMembersInjector,
      Provider<UpdatePersonInfoInteractorImpl> updatePersonInfoInteractorProvider) {
    return new UpdatePersonInfoPresenterImpl_Factory(updatePersonInfoPresenterImplMembersInjector, updatePersonInfoInteractorProvider);
  }
}
