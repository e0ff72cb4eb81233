/*
 * Creates BatchSaveSubjectPresenterImpl instances. get() builds the presenter with an interactor
 * from its provider, then runs the members injector on the new presenter before returning it. Both
 * dependencies come in through the constructor and are kept in final fields. The static create()
 * is the same as calling the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.BatchSaveSubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BatchSaveSubjectPresenterImpl_Factory implements Factory<BatchSaveSubjectPresenterImpl> {

    /**
     * Runs member injection on each newly constructed presenter.
     */
    private final MembersInjector<BatchSaveSubjectPresenterImpl>
            batchSaveSubjectPresenterImplMembersInjector;

    /**
     * Queried once on every get(), so it decides whether each presenter gets its own interactor.
     */
    private final Provider<BatchSaveSubjectInteractorImpl> batchSaveSubjectInteractorProvider;

    public BatchSaveSubjectPresenterImpl_Factory(
            MembersInjector<BatchSaveSubjectPresenterImpl> batchSaveSubjectPresenterImplMembersInjector,
            Provider<BatchSaveSubjectInteractorImpl> batchSaveSubjectInteractorProvider) {
        this.batchSaveSubjectPresenterImplMembersInjector =
                batchSaveSubjectPresenterImplMembersInjector;
        this.batchSaveSubjectInteractorProvider = batchSaveSubjectInteractorProvider;
    }

    @Override
    public BatchSaveSubjectPresenterImpl get() {
        // The constructor argument is resolved first. injectMembers then acts on the finished
        // object and returns it.
        return MembersInjectors.injectMembers(
                batchSaveSubjectPresenterImplMembersInjector,
                new BatchSaveSubjectPresenterImpl(batchSaveSubjectInteractorProvider.get()));
    }

    /**
     * Takes the arguments in the same order as the constructor.
     */
    public static Factory<BatchSaveSubjectPresenterImpl> create(
            MembersInjector<BatchSaveSubjectPresenterImpl> batchSaveSubjectPresenterImplMembersInjector,
            Provider<BatchSaveSubjectInteractorImpl> batchSaveSubjectInteractorProvider) {
        return new BatchSaveSubjectPresenterImpl_Factory(
                batchSaveSubjectPresenterImplMembersInjector,
                batchSaveSubjectInteractorProvider);
    }
}
