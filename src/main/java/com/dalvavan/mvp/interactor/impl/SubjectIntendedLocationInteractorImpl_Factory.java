/*
 * Dagger Factory for SubjectIntendedLocationInteractorImpl. The static INSTANCE is shared by every
 * create() call, while get() returns a fresh interactor each time it is invoked.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class SubjectIntendedLocationInteractorImpl_Factory
        implements Factory<SubjectIntendedLocationInteractorImpl> {
    private static final SubjectIntendedLocationInteractorImpl_Factory INSTANCE =
            new SubjectIntendedLocationInteractorImpl_Factory();

    @Override
    public SubjectIntendedLocationInteractorImpl get() {
        return new SubjectIntendedLocationInteractorImpl();
    }

    public static Factory<SubjectIntendedLocationInteractorImpl> create() {
        return INSTANCE;
    }
}
