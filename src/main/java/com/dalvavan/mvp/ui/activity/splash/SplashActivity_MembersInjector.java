/*
 * Fills the two @Inject presenter fields of SplashActivity from Dagger providers. The constructor
 * and create store one provider per field. injectMembers then writes provider.get() into each
 * field of the given activity. The static inject methods set one field each.
 */
package com.dalvavan.mvp.ui.activity.splash;

import com.dalvavan.mvp.presenter.impl.UpdateDownloadCountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VersionCheckPresenterImpl;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Providers are stored rather than values, so each injection asks for its presenter at that
     * moment.
     */
    private final Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider;

    private final Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider;

    public SplashActivity_MembersInjector(
            Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider,
            Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider) {
        this.mVersionCheckPresenterImplProvider = mVersionCheckPresenterImplProvider;
        this.mUpdateDownloadCountPresenterImplProvider = mUpdateDownloadCountPresenterImplProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider,
            Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider) {
        return new SplashActivity_MembersInjector(
                mVersionCheckPresenterImplProvider, mUpdateDownloadCountPresenterImplProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null instance fails here with a NullPointerException carrying this message, before
        // either provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Whether get returns a new or shared presenter depends on the provider's Dagger scope.
        instance.mVersionCheckPresenterImpl = mVersionCheckPresenterImplProvider.get();
        instance.mUpdateDownloadCountPresenterImpl = mUpdateDownloadCountPresenterImplProvider.get();
    }

    /**
     * Sets only the version check presenter, leaving the other field untouched.
     */
    public static void injectMVersionCheckPresenterImpl(
            SplashActivity instance,
            Provider<VersionCheckPresenterImpl> mVersionCheckPresenterImplProvider) {
        instance.mVersionCheckPresenterImpl = mVersionCheckPresenterImplProvider.get();
    }

    public static void injectMUpdateDownloadCountPresenterImpl(
            SplashActivity instance,
            Provider<UpdateDownloadCountPresenterImpl> mUpdateDownloadCountPresenterImplProvider) {
        instance.mUpdateDownloadCountPresenterImpl = mUpdateDownloadCountPresenterImplProvider.get();
    }
}
