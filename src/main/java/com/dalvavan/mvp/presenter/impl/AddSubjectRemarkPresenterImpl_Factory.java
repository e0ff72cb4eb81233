/*
 * Builds AddSubjectRemarkPresenterImpl for the dependency graph. get() takes an interactor from
 * the provider, passes it to the presenter's constructor, then runs the members injector on the
 * new object before returning it. Both collaborators are fixed when the factory is built. Each
 * get() makes a new presenter, but whether the interactor is new depends on how its provider is
 * scoped.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AddSubjectRemarkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddSubjectRemarkPresenterImpl_Factory implements Factory<AddSubjectRemarkPresenterImpl> {

    /**
     * Runs any field or method injection the presenter declares, after its constructor has
     * finished.
     */
    private final MembersInjector<AddSubjectRemarkPresenterImpl>
            addSubjectRemarkPresenterImplMembersInjector;

    private final Provider<AddSubjectRemarkInteractorImpl> addSubjectRemarkInteractorProvider;

    public AddSubjectRemarkPresenterImpl_Factory(
            MembersInjector<AddSubjectRemarkPresenterImpl> addSubjectRemarkPresenterImplMembersInjector,
            Provider<AddSubjectRemarkInteractorImpl> addSubjectRemarkInteractorProvider) {
        this.addSubjectRemarkPresenterImplMembersInjector =
                addSubjectRemarkPresenterImplMembersInjector;
        this.addSubjectRemarkInteractorProvider = addSubjectRemarkInteractorProvider;
    }

    @Override
    public AddSubjectRemarkPresenterImpl get() {
        // injectMembers fills in the members of the object and returns that same object, so
        // building and injecting happen in one expression.
        return MembersInjectors.injectMembers(
                addSubjectRemarkPresenterImplMembersInjector,
                new AddSubjectRemarkPresenterImpl(addSubjectRemarkInteractorProvider.get()));
    }

    /**
     * Static shortcut to the constructor, with the arguments in the same order.
     */
    public static Factory<AddSubjectRemarkPresenterImpl> create(
            MembersInjector<AddSubjectRemarkPresenterImpl> addSubjectRemarkPresenterImplMembersInjector,
            Provider<AddSubjectRemarkInteractorImpl> addSubjectRemarkInteractorProvider) {
        return new AddSubjectRemarkPresenterImpl_Factory(
                addSubjectRemarkPresenterImplMembersInjector, addSubjectRemarkInteractorProvider);
    }
}
