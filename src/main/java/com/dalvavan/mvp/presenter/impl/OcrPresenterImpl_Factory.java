/*
 * Builds OcrPresenterImpl objects for Dagger. Each get() call asks the interactor provider for an
 * OcrInteractorImpl and passes it to a new presenter. It then runs the members injector on that
 * presenter and returns it. The static create method builds the factory from these two
 * collaborators.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.OcrInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OcrPresenterImpl_Factory implements Factory<OcrPresenterImpl> {
  /**
   * Fills the presenter's injectable fields and methods after its constructor has run. It is set
   * once and reused for every instance this factory builds.
   */
  private final MembersInjector<OcrPresenterImpl> ocrPresenterImplMembersInjector;

  private final Provider<OcrInteractorImpl> ocrInteractorProvider;

  public OcrPresenterImpl_Factory(MembersInjector<OcrPresenterImpl> ocrPresenterImplMembersInjector,
      Provider<OcrInteractorImpl> ocrInteractorProvider) {
    this.ocrPresenterImplMembersInjector = ocrPresenterImplMembersInjector;
    this.ocrInteractorProvider = ocrInteractorProvider;
  }

  @Override
  public OcrPresenterImpl get() {
    // The presenter is fully constructed before member injection runs. Injected members are
    // therefore not yet set while the constructor executes.
    return MembersInjectors.injectMembers(
        ocrPresenterImplMembersInjector, new OcrPresenterImpl(ocrInteractorProvider.get()));
  }

  public static Factory<OcrPresenterImpl> create(
      MembersInjector<OcrPresenterImpl> ocrPresenterImplMembersInjector,
      Provider<OcrInteractorImpl> ocrInteractorProvider) {
    return new OcrPresenterImpl_Factory(ocrPresenterImplMembersInjector, ocrInteractorProvider);
  }
}
