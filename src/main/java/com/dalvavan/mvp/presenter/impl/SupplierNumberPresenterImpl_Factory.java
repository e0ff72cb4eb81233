/*
 * Dagger factory for SupplierNumberPresenterImpl. get asks the provider for an interactor and
 * builds a presenter with it. It then runs members injection on that presenter and returns it.
 * Nothing is cached, so each call yields a new presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SupplierNumberInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierNumberPresenterImpl_Factory implements Factory<SupplierNumberPresenterImpl> {
    private final MembersInjector<SupplierNumberPresenterImpl> supplierNumberPresenterImplMembersInjector;

    /**
     * Asked once for every presenter built.
     */
    private final Provider<SupplierNumberInteractorImpl> supplierNumberInteractorProvider;

    public SupplierNumberPresenterImpl_Factory(MembersInjector<SupplierNumberPresenterImpl> supplierNumberPresenterImplMembersInjector, Provider<SupplierNumberInteractorImpl> supplierNumberInteractorProvider) {
        this.supplierNumberPresenterImplMembersInjector = supplierNumberPresenterImplMembersInjector;
        this.supplierNumberInteractorProvider = supplierNumberInteractorProvider;
    }

    @Override
    public SupplierNumberPresenterImpl get() {
        // Constructor first, members injection second, so injected members find the interactor
        // already stored.
        return MembersInjectors.injectMembers(supplierNumberPresenterImplMembersInjector, new SupplierNumberPresenterImpl(supplierNumberInteractorProvider.get()));
    }

    /**
     * Static shortcut that only wraps the injector and provider in a new factory.
     */
    public static Factory<SupplierNumberPresenterImpl> create(MembersInjector<SupplierNumberPresenterImpl> supplierNumberPresenterImplMembersInjector, Provider<SupplierNumberInteractorImpl> supplierNumberInteractorProvider) {
        return new SupplierNumberPresenterImpl_Factory(supplierNumberPresenterImplMembersInjector, supplierNumberInteractorProvider);
    }
}
