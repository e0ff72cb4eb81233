/*
 * Builds AskQuestionInfoPresenterImpl for the dependency graph. get() obtains an interactor from
 * the provider, constructs the presenter with it, then applies the members injector to the new
 * presenter and returns it. The injector and the provider are kept in final fields and reused on
 * every call. create() forwards both arguments to the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.AskQuestionInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskQuestionInfoPresenterImpl_Factory implements Factory<AskQuestionInfoPresenterImpl> {

    /**
     * Fills any injectable fields or methods after the presenter has been constructed.
     */
    private final MembersInjector<AskQuestionInfoPresenterImpl>
            askQuestionInfoPresenterImplMembersInjector;

    private final Provider<AskQuestionInfoInteractorImpl> askQuestionInfoInteractorProvider;

    public AskQuestionInfoPresenterImpl_Factory(
            MembersInjector<AskQuestionInfoPresenterImpl> askQuestionInfoPresenterImplMembersInjector,
            Provider<AskQuestionInfoInteractorImpl> askQuestionInfoInteractorProvider) {
        this.askQuestionInfoPresenterImplMembersInjector =
                askQuestionInfoPresenterImplMembersInjector;
        this.askQuestionInfoInteractorProvider = askQuestionInfoInteractorProvider;
    }

    @Override
    public AskQuestionInfoPresenterImpl get() {
        // injectMembers returns the instance it was given, so the injected presenter is what get()
        // returns.
        return MembersInjectors.injectMembers(
                askQuestionInfoPresenterImplMembersInjector,
                new AskQuestionInfoPresenterImpl(askQuestionInfoInteractorProvider.get()));
    }

    /**
     * Static form of the constructor, with the arguments in the same order.
     */
    public static Factory<AskQuestionInfoPresenterImpl> create(
            MembersInjector<AskQuestionInfoPresenterImpl> askQuestionInfoPresenterImplMembersInjector,
            Provider<AskQuestionInfoInteractorImpl> askQuestionInfoInteractorProvider) {
        return new AskQuestionInfoPresenterImpl_Factory(
                askQuestionInfoPresenterImplMembersInjector, askQuestionInfoInteractorProvider);
    }
}
