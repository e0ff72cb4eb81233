/*
 * Dagger Factory for SubjectMatchDetailInteractorImpl. create() returns the single static
 * INSTANCE, and get() creates a new interactor through its no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectMatchDetailInteractorImpl_Factory
        implements Factory<SubjectMatchDetailInteractorImpl> {
    private static final SubjectMatchDetailInteractorImpl_Factory INSTANCE =
            new SubjectMatchDetailInteractorImpl_Factory();

    @Override
    public SubjectMatchDetailInteractorImpl get() {
        return new SubjectMatchDetailInteractorImpl();
    }

    public static Factory<SubjectMatchDetailInteractorImpl> create() {
        return INSTANCE;
    }
}
