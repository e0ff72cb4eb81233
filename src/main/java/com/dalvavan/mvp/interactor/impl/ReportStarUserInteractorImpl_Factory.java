/*
 * Provides ReportStarUserInteractorImpl to Dagger; the factory itself is a single static object,
 * while get() creates a new interactor per call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class ReportStarUserInteractorImpl_Factory implements Factory<ReportStarUserInteractorImpl> {
  private static final ReportStarUserInteractorImpl_Factory INSTANCE = new ReportStarUserInteractorImpl_Factory();

  @Override
  public ReportStarUserInteractorImpl get() {
    return new ReportStarUserInteractorImpl();
  }

  public static Factory<ReportStarUserInteractorImpl> create() {
    return INSTANCE;
  }
}
