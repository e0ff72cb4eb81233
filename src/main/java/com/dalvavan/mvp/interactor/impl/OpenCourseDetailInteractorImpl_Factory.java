/*
 * Dagger factory for OpenCourseDetailInteractorImpl: create() returns a static shared factory, and
 * get() builds a new interactor on every call.
 */
package com.dalvavan.mvp.interactor.impl;

import dagger.internal.Factory;

public final class OpenCourseDetailInteractorImpl_Factory implements Factory<OpenCourseDetailInteractorImpl> {
    private static final OpenCourseDetailInteractorImpl_Factory INSTANCE = new OpenCourseDetailInteractorImpl_Factory();

    @Override
    public OpenCourseDetailInteractorImpl get() {
        return new OpenCourseDetailInteractorImpl();
    }

    public static Factory<OpenCourseDetailInteractorImpl> create() {
        return INSTANCE;
    }
}
