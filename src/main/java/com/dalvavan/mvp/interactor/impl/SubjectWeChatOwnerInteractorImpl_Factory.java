/*
 * Supplies SubjectWeChatOwnerInteractorImpl through one shared, stateless factory whose get()
 * builds a new interactor on every call, because the constructor needs no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectWeChatOwnerInteractorImpl_Factory
    implements Factory<SubjectWeChatOwnerInteractorImpl> {
  private static final SubjectWeChatOwnerInteractorImpl_Factory INSTANCE =
      new SubjectWeChatOwnerInteractorImpl_Factory();

  @Override
  public SubjectWeChatOwnerInteractorImpl get() {
    return new SubjectWeChatOwnerInteractorImpl();
  }

  public static Factory<SubjectWeChatOwnerInteractorImpl> create() {
    return INSTANCE;
  }
}
