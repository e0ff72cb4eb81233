/*
 * Supplies SubjectListInteractorImpl through Dagger's Factory. create() returns the one static
 * INSTANCE, and every get() makes a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectListInteractorImpl_Factory
        implements Factory<SubjectListInteractorImpl> {
    private static final SubjectListInteractorImpl_Factory INSTANCE =
            new SubjectListInteractorImpl_Factory();

    @Override
    public SubjectListInteractorImpl get() {
        return new SubjectListInteractorImpl();
    }

    public static Factory<SubjectListInteractorImpl> create() {
        return INSTANCE;
    }
}
