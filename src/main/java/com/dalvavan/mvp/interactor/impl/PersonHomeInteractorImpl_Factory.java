/*
 * Dagger factory for PersonHomeInteractorImpl: create() returns one static factory, and every
 * get() builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PersonHomeInteractorImpl_Factory implements Factory<PersonHomeInteractorImpl> {
    private static final PersonHomeInteractorImpl_Factory INSTANCE = new PersonHomeInteractorImpl_Factory();

    @Override
    public PersonHomeInteractorImpl get() {
        return new PersonHomeInteractorImpl();
    }

    public static Factory<PersonHomeInteractorImpl> create() {
        return INSTANCE;
    }
}
