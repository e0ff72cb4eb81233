/*
 * Dagger factory for SupplierAmountPresenterImpl. Each get call asks the provider for an
 * interactor, constructs a new presenter with it, applies members injection to that presenter and
 * returns it. No instance is kept between calls.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SupplierAmountInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierAmountPresenterImpl_Factory implements Factory<SupplierAmountPresenterImpl> {
    private final MembersInjector<SupplierAmountPresenterImpl> supplierAmountPresenterImplMembersInjector;

    /**
     * Asked for a fresh value on every get call.
     */
    private final Provider<SupplierAmountInteractorImpl> supplierAmountInteractorProvider;

    public SupplierAmountPresenterImpl_Factory(MembersInjector<SupplierAmountPresenterImpl> supplierAmountPresenterImplMembersInjector, Provider<SupplierAmountInteractorImpl> supplierAmountInteractorProvider) {
        this.supplierAmountPresenterImplMembersInjector = supplierAmountPresenterImplMembersInjector;
        this.supplierAmountInteractorProvider = supplierAmountInteractorProvider;
    }

    @Override
    public SupplierAmountPresenterImpl get() {
        // Members injection is applied only after the constructor has stored the interactor and
        // request type.
        return MembersInjectors.injectMembers(supplierAmountPresenterImplMembersInjector, new SupplierAmountPresenterImpl(supplierAmountInteractorProvider.get()));
    }

    /**
     * Static shortcut that only builds a factory from the injector and provider.
     */
    public static Factory<SupplierAmountPresenterImpl> create(MembersInjector<SupplierAmountPresenterImpl> supplierAmountPresenterImplMembersInjector, Provider<SupplierAmountInteractorImpl> supplierAmountInteractorProvider) {
        return new SupplierAmountPresenterImpl_Factory(supplierAmountPresenterImplMembersInjector, supplierAmountInteractorProvider);
    }
}
