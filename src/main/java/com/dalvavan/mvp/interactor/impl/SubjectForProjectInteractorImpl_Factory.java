/*
 * Supplies SubjectForProjectInteractorImpl through Dagger's Factory interface. create() returns
 * the one shared object held in INSTANCE, and each get() builds a new interactor with the
 * no-argument constructor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectForProjectInteractorImpl_Factory
        implements Factory<SubjectForProjectInteractorImpl> {
    private static final SubjectForProjectInteractorImpl_Factory INSTANCE =
            new SubjectForProjectInteractorImpl_Factory();

    @Override
    public SubjectForProjectInteractorImpl get() {
        return new SubjectForProjectInteractorImpl();
    }

    public static Factory<SubjectForProjectInteractorImpl> create() {
        return INSTANCE;
    }
}
