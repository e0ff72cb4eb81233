/*
 * Supplies AmountListPresenterImpl objects. get() builds a presenter around an interactor from the
 * provider, then runs member injection on it before returning it. The two final fields hold what
 * get() uses each time it is called. create() is a static form of the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AmountListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AmountListPresenterImpl_Factory implements Factory<AmountListPresenterImpl> {

    /**
     * Applies the presenter's injectable fields or methods once the presenter exists.
     */
    private final MembersInjector<AmountListPresenterImpl> amountListPresenterImplMembersInjector;

    private final Provider<AmountListInteractorImpl> amountListInteractorProvider;

    public AmountListPresenterImpl_Factory(
            MembersInjector<AmountListPresenterImpl> amountListPresenterImplMembersInjector,
            Provider<AmountListInteractorImpl> amountListInteractorProvider) {
        this.amountListPresenterImplMembersInjector = amountListPresenterImplMembersInjector;
        this.amountListInteractorProvider = amountListInteractorProvider;
    }

    @Override
    public AmountListPresenterImpl get() {
        // injectMembers returns the same instance it injected, so get() returns the fully prepared
        // presenter.
        return MembersInjectors.injectMembers(
                amountListPresenterImplMembersInjector,
                new AmountListPresenterImpl(amountListInteractorProvider.get()));
    }

    /**
     * Takes the arguments in the same order as the constructor.
     */
    public static Factory<AmountListPresenterImpl> create(
            MembersInjector<AmountListPresenterImpl> amountListPresenterImplMembersInjector,
            Provider<AmountListInteractorImpl> amountListInteractorProvider) {
        return new AmountListPresenterImpl_Factory(
                amountListPresenterImplMembersInjector, amountListInteractorProvider);
    }
}
