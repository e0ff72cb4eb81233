/*
 * Dagger factory for SupplierMemberListPresenterImpl. Each get call obtains an interactor from the
 * provider, constructs a presenter with it, then lets the members injector fill injected members
 * before returning it. The factory keeps no instance, so callers get a distinct presenter per
 * call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SupplierMemberListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierMemberListPresenterImpl_Factory implements Factory<SupplierMemberListPresenterImpl> {
    /**
     * Applied to each new presenter after its constructor finishes.
     */
    private final MembersInjector<SupplierMemberListPresenterImpl> supplierMemberListPresenterImplMembersInjector;

    /**
     * Asked for a value every time get runs.
     */
    private final Provider<SupplierMemberListInteractorImpl> supplierMemberListInteractorProvider;

    public SupplierMemberListPresenterImpl_Factory(MembersInjector<SupplierMemberListPresenterImpl> supplierMemberListPresenterImplMembersInjector, Provider<SupplierMemberListInteractorImpl> supplierMemberListInteractorProvider) {
        this.supplierMemberListPresenterImplMembersInjector = supplierMemberListPresenterImplMembersInjector;
        this.supplierMemberListInteractorProvider = supplierMemberListInteractorProvider;
    }

    @Override
    public SupplierMemberListPresenterImpl get() {
        // Members injection runs only after construction, when the interactor and request type are
        // already stored.
        return MembersInjectors.injectMembers(supplierMemberListPresenterImplMembersInjector, new SupplierMemberListPresenterImpl(supplierMemberListInteractorProvider.get()));
    }

    /**
     * Static helper that only builds the factory from its two arguments.
     */
    public static Factory<SupplierMemberListPresenterImpl> create(MembersInjector<SupplierMemberListPresenterImpl> supplierMemberListPresenterImplMembersInjector, Provider<SupplierMemberListInteractorImpl> supplierMemberListInteractorProvider) {
        return new SupplierMemberListPresenterImpl_Factory(supplierMemberListPresenterImplMembersInjector, supplierMemberListInteractorProvider);
    }
}
