/*
 * Supplies MemberShipInteractorImpl to Dagger: create returns the one shared factory, and get
 * invokes the interactor's no-argument constructor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class MemberShipInteractorImpl_Factory implements Factory<MemberShipInteractorImpl> {
  private static final MemberShipInteractorImpl_Factory INSTANCE = new MemberShipInteractorImpl_Factory();

  @Override
  public MemberShipInteractorImpl get() {
    return new MemberShipInteractorImpl();
  }

  public static Factory<MemberShipInteractorImpl> create() {
    return INSTANCE;
  }
}
