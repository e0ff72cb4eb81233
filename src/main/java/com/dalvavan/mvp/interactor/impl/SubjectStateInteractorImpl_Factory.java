/*
 * Dagger Factory for SubjectStateInteractorImpl. create() returns the static INSTANCE, and get()
 * returns a new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectStateInteractorImpl_Factory
        implements Factory<SubjectStateInteractorImpl> {
    private static final SubjectStateInteractorImpl_Factory INSTANCE =
            new SubjectStateInteractorImpl_Factory();

    @Override
    public SubjectStateInteractorImpl get() {
        return new SubjectStateInteractorImpl();
    }

    public static Factory<SubjectStateInteractorImpl> create() {
        return INSTANCE;
    }
}
