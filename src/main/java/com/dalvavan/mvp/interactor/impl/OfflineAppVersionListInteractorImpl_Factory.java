/*
 * Dagger factory for OfflineAppVersionListInteractorImpl: create() always returns the same
 * factory, while each get() builds a new interactor from the empty constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class OfflineAppVersionListInteractorImpl_Factory implements Factory<OfflineAppVersionListInteractorImpl> {
    private static final OfflineAppVersionListInteractorImpl_Factory INSTANCE = new OfflineAppVersionListInteractorImpl_Factory();

    @Override
    public OfflineAppVersionListInteractorImpl get() {
        return new OfflineAppVersionListInteractorImpl();
    }

    public static Factory<OfflineAppVersionListInteractorImpl> create() {
        return INSTANCE;
    }
}
