/*
 * Provides SubjectInteractorImpl to Dagger. create() hands back the single shared INSTANCE, and
 * get() constructs a new interactor per call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectInteractorImpl_Factory
        implements Factory<SubjectInteractorImpl> {
    private static final SubjectInteractorImpl_Factory INSTANCE =
            new SubjectInteractorImpl_Factory();

    @Override
    public SubjectInteractorImpl get() {
        return new SubjectInteractorImpl();
    }

    public static Factory<SubjectInteractorImpl> create() {
        return INSTANCE;
    }
}
