/*
 * Provides SubjectRemarkListInteractorImpl to Dagger. create() hands out one shared INSTANCE, and
 * each get() constructs a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectRemarkListInteractorImpl_Factory
        implements Factory<SubjectRemarkListInteractorImpl> {
    private static final SubjectRemarkListInteractorImpl_Factory INSTANCE =
            new SubjectRemarkListInteractorImpl_Factory();

    @Override
    public SubjectRemarkListInteractorImpl get() {
        return new SubjectRemarkListInteractorImpl();
    }

    public static Factory<SubjectRemarkListInteractorImpl> create() {
        return INSTANCE;
    }
}
