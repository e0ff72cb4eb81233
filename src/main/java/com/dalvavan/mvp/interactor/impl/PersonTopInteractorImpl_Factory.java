/*
 * Dagger factory for PersonTopInteractorImpl: create() returns one static factory, and get()
 * builds a new interactor on each call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class PersonTopInteractorImpl_Factory implements Factory<PersonTopInteractorImpl> {
    private static final PersonTopInteractorImpl_Factory INSTANCE = new PersonTopInteractorImpl_Factory();

    @Override
    public PersonTopInteractorImpl get() {
        return new PersonTopInteractorImpl();
    }

    public static Factory<PersonTopInteractorImpl> create() {
        return INSTANCE;
    }
}
