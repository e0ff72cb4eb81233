/*
 * Dagger factory for PersonInfoInteractorImpl: create() returns a shared static factory, and each
 * get() builds a new interactor.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PersonInfoInteractorImpl_Factory implements Factory<PersonInfoInteractorImpl> {
    private static final PersonInfoInteractorImpl_Factory INSTANCE = new PersonInfoInteractorImpl_Factory();

    @Override
    public PersonInfoInteractorImpl get() {
        return new PersonInfoInteractorImpl();
    }

    public static Factory<PersonInfoInteractorImpl> create() {
        return INSTANCE;
    }
}
