/*
 * Dagger factory that makes SupplierFormPresenterImpl objects. get pulls an interactor from the
 * provider, builds the presenter with it, runs members injection on the result and returns it.
 * Because nothing is stored, every get call yields a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SupplierFormInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierFormPresenterImpl_Factory implements Factory<SupplierFormPresenterImpl> {
    private final MembersInjector<SupplierFormPresenterImpl> supplierFormPresenterImplMembersInjector;

    /**
     * Queried once per get call for the constructor argument.
     */
    private final Provider<SupplierFormInteractorImpl> supplierFormInteractorProvider;

    public SupplierFormPresenterImpl_Factory(MembersInjector<SupplierFormPresenterImpl> supplierFormPresenterImplMembersInjector, Provider<SupplierFormInteractorImpl> supplierFormInteractorProvider) {
        this.supplierFormPresenterImplMembersInjector = supplierFormPresenterImplMembersInjector;
        this.supplierFormInteractorProvider = supplierFormInteractorProvider;
    }

    @Override
    public SupplierFormPresenterImpl get() {
        // The constructor runs before members injection, so injected members see a presenter that
        // already holds its interactor.
        return MembersInjectors.injectMembers(supplierFormPresenterImplMembersInjector, new SupplierFormPresenterImpl(supplierFormInteractorProvider.get()));
    }

    /**
     * Static helper that only wraps the injector and provider in a new factory.
     */
    public static Factory<SupplierFormPresenterImpl> create(MembersInjector<SupplierFormPresenterImpl> supplierFormPresenterImplMembersInjector, Provider<SupplierFormInteractorImpl> supplierFormInteractorProvider) {
        return new SupplierFormPresenterImpl_Factory(supplierFormPresenterImplMembersInjector, supplierFormInteractorProvider);
    }
}
