/*
 * Dagger Factory for SubjectListByEnrollInteractorImpl. create() returns the same INSTANCE object
 * each time, and get() builds a new interactor with no arguments.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectListByEnrollInteractorImpl_Factory
        implements Factory<SubjectListByEnrollInteractorImpl> {
    private static final SubjectListByEnrollInteractorImpl_Factory INSTANCE =
            new SubjectListByEnrollInteractorImpl_Factory();

    @Override
    public SubjectListByEnrollInteractorImpl get() {
        return new SubjectListByEnrollInteractorImpl();
    }

    public static Factory<SubjectListByEnrollInteractorImpl> create() {
        return INSTANCE;
    }
}
