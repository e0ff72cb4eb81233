/*
 * Provides MyPioneerListPresenterImpl for Dagger. get() pulls a MyPioneerListInteractorImpl from
 * its provider, calls the presenter constructor with it, then applies the members injector and
 * returns that instance. Since nothing is cached, each get() yields a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.MyPioneerListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPioneerListPresenterImpl_Factory
    implements Factory<MyPioneerListPresenterImpl> {
  private final MembersInjector<MyPioneerListPresenterImpl> myPioneerListPresenterImplMembersInjector;

  private final Provider<MyPioneerListInteractorImpl> myPioneerListInteractorProvider;

  public MyPioneerListPresenterImpl_Factory(
      MembersInjector<MyPioneerListPresenterImpl> myPioneerListPresenterImplMembersInjector,
      Provider<MyPioneerListInteractorImpl> myPioneerListInteractorProvider) {
    this.myPioneerListPresenterImplMembersInjector = myPioneerListPresenterImplMembersInjector;
    this.myPioneerListInteractorProvider = myPioneerListInteractorProvider;
  }

  @Override
  public MyPioneerListPresenterImpl get() {
    // injectMembers runs the injector on the freshly built presenter and returns the same object,
    // so member injection always follows construction.
    return MembersInjectors.injectMembers(
        myPioneerListPresenterImplMembersInjector,
        new MyPioneerListPresenterImpl(myPioneerListInteractorProvider.get()));
  }

  /**
   * Simply wraps both arguments in a new factory.
   */
  public static Factory<MyPioneerListPresenterImpl> create(
      MembersInjector<MyPioneerListPresenterImpl> myPioneerListPresenterImplMembersInjector,
      Provider<MyPioneerListInteractorImpl> myPioneerListInteractorProvider) {
    return new MyPioneerListPresenterImpl_Factory(
        myPioneerListPresenterImplMembersInjector, myPioneerListInteractorProvider);
  }
}
