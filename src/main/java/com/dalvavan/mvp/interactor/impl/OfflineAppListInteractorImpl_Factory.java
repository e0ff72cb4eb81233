/*
 * Dagger factory for OfflineAppListInteractorImpl: a single static instance is returned by
 * create(), and every get() call builds a separate interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class OfflineAppListInteractorImpl_Factory implements Factory<OfflineAppListInteractorImpl> {
    private static final OfflineAppListInteractorImpl_Factory INSTANCE = new OfflineAppListInteractorImpl_Factory();

    @Override
    public OfflineAppListInteractorImpl get() {
        return new OfflineAppListInteractorImpl();
    }

    public static Factory<OfflineAppListInteractorImpl> create() {
        return INSTANCE;
    }
}
