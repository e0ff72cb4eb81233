package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Supplies LinkProjectInteractorImpl for injection from one shared stateless factory. Each get
 * call returns a new instance built with the no-argument constructor.
 */
public final class LinkProjectInteractorImpl_Factory implements Factory<LinkProjectInteractorImpl> {
  private static final LinkProjectInteractorImpl_Factory INSTANCE = new LinkProjectInteractorImpl_Factory();

  @Override
  public LinkProjectInteractorImpl get() {
    return new LinkProjectInteractorImpl();
  }

  public static Factory<LinkProjectInteractorImpl> create() {
    return INSTANCE;
  }
}
