/*
 * Dagger factory that supplies GetNickNameInteractorImpl by calling its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class GetNickNameInteractorImpl_Factory implements Factory<GetNickNameInteractorImpl> {
  /**
   * Stateless, so one static factory serves every create() call.
   */
  private static final GetNickNameInteractorImpl_Factory INSTANCE =
      new GetNickNameInteractorImpl_Factory();

  @Override
  public GetNickNameInteractorImpl get() {
    return new GetNickNameInteractorImpl();
  }

  public static Factory<GetNickNameInteractorImpl> create() {
    return INSTANCE;
  }
}
