package com.dalvavan.di.component;

import android.content.Context;

import com.dalvavan.di.module.ApplicationModule;
import com.dalvavan.di.scope.ContextLife;

import javax.inject.Singleton;

import dagger.Component;

/**
 * App-wide graph; ActivityComponent and FragmentComponent depend on it for the application Context.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ContextLife("Application")
    Context getApplication();
}
