/*
 * Dagger factory that builds SubjectWeChatOwnerPresenterImpl instances. get asks the provider for
 * an interactor, passes it to the presenter's constructor, then runs the members injector on the
 * new object and returns it. Nothing is cached here, so each get call constructs a separate
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.impl.SubjectWeChatOwnerInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectWeChatOwnerPresenterImpl_Factory implements Factory<SubjectWeChatOwnerPresenterImpl> {
    /**
     * Fills any injected fields or methods of the presenter after construction.
     */
    private final MembersInjector<SubjectWeChatOwnerPresenterImpl> subjectWeChatOwnerPresenterImplMembersInjector;

    /**
     * Supplies the interactor argument for the constructor, asked once per get call.
     */
    private final Provider<SubjectWeChatOwnerInteractorImpl> subjectWeChatOwnerInteractorProvider;

    public SubjectWeChatOwnerPresenterImpl_Factory(MembersInjector<SubjectWeChatOwnerPresenterImpl> subjectWeChatOwnerPresenterImplMembersInjector, Provider<SubjectWeChatOwnerInteractorImpl> subjectWeChatOwnerInteractorProvider) {
        this.subjectWeChatOwnerPresenterImplMembersInjector = subjectWeChatOwnerPresenterImplMembersInjector;
        this.subjectWeChatOwnerInteractorProvider = subjectWeChatOwnerInteractorProvider;
    }

    @Override
    public SubjectWeChatOwnerPresenterImpl get() {
        // Constructor injection runs first and members injection second, so the interactor and
        // request type are already set when injected members are filled in.
        return MembersInjectors.injectMembers(subjectWeChatOwnerPresenterImplMembersInjector, new SubjectWeChatOwnerPresenterImpl(subjectWeChatOwnerInteractorProvider.get()));
    }

    /**
     * Static entry point that only wraps the two arguments in a new factory.
     */
    public static Factory<SubjectWeChatOwnerPresenterImpl> create(MembersInjector<SubjectWeChatOwnerPresenterImpl> subjectWeChatOwnerPresenterImplMembersInjector, Provider<SubjectWeChatOwnerInteractorImpl> subjectWeChatOwnerInteractorProvider) {
        return new SubjectWeChatOwnerPresenterImpl_Factory(subjectWeChatOwnerPresenterImplMembersInjector, subjectWeChatOwnerInteractorProvider);
    }
}
