/*
 * Creates AddVirtualSubjectPresenterImpl instances. On each get() it pulls an interactor from its
 * provider, constructs the presenter with it, then applies the members injector to that presenter.
 * The injector and the provider are stored once, as final fields, and used on every call. The
 * static create() only forwards both arguments to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AddVirtualSubjectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddVirtualSubjectPresenterImpl_Factory
        implements Factory<AddVirtualSubjectPresenterImpl> {

    /**
     * Performs member injection on presenters after they have been constructed.
     */
    private final MembersInjector<AddVirtualSubjectPresenterImpl>
            addVirtualSubjectPresenterImplMembersInjector;

    /**
     * Asked once per get(), so a new or shared interactor depends on the provider's own scope.
     */
    private final Provider<AddVirtualSubjectInteractorImpl> addVirtualSubjectInteractorProvider;

    public AddVirtualSubjectPresenterImpl_Factory(
            MembersInjector<AddVirtualSubjectPresenterImpl>
                    addVirtualSubjectPresenterImplMembersInjector,
            Provider<AddVirtualSubjectInteractorImpl> addVirtualSubjectInteractorProvider) {
        this.addVirtualSubjectPresenterImplMembersInjector =
                addVirtualSubjectPresenterImplMembersInjector;
        this.addVirtualSubjectInteractorProvider = addVirtualSubjectInteractorProvider;
    }

    @Override
    public AddVirtualSubjectPresenterImpl get() {
        // The constructor argument is resolved first. injectMembers then works on the finished
        // object and returns it.
        return MembersInjectors.injectMembers(
                addVirtualSubjectPresenterImplMembersInjector,
                new AddVirtualSubjectPresenterImpl(addVirtualSubjectInteractorProvider.get()));
    }

    /**
     * Same result as calling the constructor directly.
     */
    public static Factory<AddVirtualSubjectPresenterImpl> create(
            MembersInjector<AddVirtualSubjectPresenterImpl>
                    addVirtualSubjectPresenterImplMembersInjector,
            Provider<AddVirtualSubjectInteractorImpl> addVirtualSubjectInteractorProvider) {
        return new AddVirtualSubjectPresenterImpl_Factory(
                addVirtualSubjectPresenterImplMembersInjector,
                addVirtualSubjectInteractorProvider);
    }
}
