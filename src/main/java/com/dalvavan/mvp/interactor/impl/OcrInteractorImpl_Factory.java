/*
 * Dagger factory for OcrInteractorImpl: create() returns one shared factory, and each get() builds
 * a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class OcrInteractorImpl_Factory implements Factory<OcrInteractorImpl> {
    private static final OcrInteractorImpl_Factory INSTANCE = new OcrInteractorImpl_Factory();

    @Override
    public OcrInteractorImpl get() {
        return new OcrInteractorImpl();
    }

    public static Factory<OcrInteractorImpl> create() {
        return INSTANCE;
    }
}
