/*
 * A Dagger Factory for AskQuestionInfoInteractorImpl, shared as one INSTANCE; each get() returns a
 * newly constructed interactor, so instances are not reused.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class AskQuestionInfoInteractorImpl_Factory
    implements Factory<AskQuestionInfoInteractorImpl> {
  private static final AskQuestionInfoInteractorImpl_Factory INSTANCE =
      new AskQuestionInfoInteractorImpl_Factory();

  @Override
  public AskQuestionInfoInteractorImpl get() {
    return new AskQuestionInfoInteractorImpl();
  }

  public static Factory<AskQuestionInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
