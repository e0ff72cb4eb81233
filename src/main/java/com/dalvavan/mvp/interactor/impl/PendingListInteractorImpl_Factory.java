/*
 * Dagger factory for PendingListInteractorImpl: create() always returns the same static instance,
 * and get() builds a new interactor through its no-argument constructor each time it is called.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PendingListInteractorImpl_Factory implements Factory<PendingListInteractorImpl> {
    private static final PendingListInteractorImpl_Factory INSTANCE = new PendingListInteractorImpl_Factory();

    @Override
    public PendingListInteractorImpl get() {
        return new PendingListInteractorImpl();
    }

    public static Factory<PendingListInteractorImpl> create() {
        return INSTANCE;
    }
}
