/*
 * Keeps the Application passed in and provides its application Context, qualified "Application"
 * and scoped @Singleton, so the graph shares one instance.
 */
package com.dalvavan.di.module;

import android.app.Application;
import android.content.Context;

import com.dalvavan.di.scope.ContextLife;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }
}
