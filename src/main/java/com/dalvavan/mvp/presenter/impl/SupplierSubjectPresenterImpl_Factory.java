/*
 * Dagger factory that builds SupplierSubjectPresenterImpl instances. On each get call it obtains
 * an interactor from the provider, constructs the presenter and applies members injection before
 * returning it. Since nothing is cached, every call produces a separate presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SupplierSubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierSubjectPresenterImpl_Factory implements Factory<SupplierSubjectPresenterImpl> {
    /**
     * Fills injected members once the constructor has run.
     */
    private final MembersInjector<SupplierSubjectPresenterImpl> supplierSubjectPresenterImplMembersInjector;

    /**
     * Queried for a fresh interactor on every get call.
     */
    private final Provider<SupplierSubjectInteractorImpl> supplierSubjectListInteractorProvider;

    public SupplierSubjectPresenterImpl_Factory(MembersInjector<SupplierSubjectPresenterImpl> supplierSubjectPresenterImplMembersInjector, Provider<SupplierSubjectInteractorImpl> supplierSubjectListInteractorProvider) {
        this.supplierSubjectPresenterImplMembersInjector = supplierSubjectPresenterImplMembersInjector;
        this.supplierSubjectListInteractorProvider = supplierSubjectListInteractorProvider;
    }

    @Override
    public SupplierSubjectPresenterImpl get() {
        // Construction happens before members injection, so the interactor and request type are
        // already in place.
        return MembersInjectors.injectMembers(supplierSubjectPresenterImplMembersInjector, new SupplierSubjectPresenterImpl(supplierSubjectListInteractorProvider.get()));
    }

    /**
     * Static helper that only wraps the arguments in a new factory.
     */
    public static Factory<SupplierSubjectPresenterImpl> create(MembersInjector<SupplierSubjectPresenterImpl> supplierSubjectPresenterImplMembersInjector, Provider<SupplierSubjectInteractorImpl> supplierSubjectListInteractorProvider) {
        return new SupplierSubjectPresenterImpl_Factory(supplierSubjectPresenterImplMembersInjector, supplierSubjectListInteractorProvider);
    }
}
