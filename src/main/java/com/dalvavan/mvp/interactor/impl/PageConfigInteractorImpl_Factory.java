/*
 * Dagger factory for PageConfigInteractorImpl: create() returns one shared factory, and each get()
 * yields a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PageConfigInteractorImpl_Factory implements Factory<PageConfigInteractorImpl> {
    private static final PageConfigInteractorImpl_Factory INSTANCE = new PageConfigInteractorImpl_Factory();

    @Override
    public PageConfigInteractorImpl get() {
        return new PageConfigInteractorImpl();
    }

    public static Factory<PageConfigInteractorImpl> create() {
        return INSTANCE;
    }
}
