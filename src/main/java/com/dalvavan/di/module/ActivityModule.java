/*
 * Gives the graph the Activity passed to the constructor in two forms: as a Context qualified
 * "Activity" and as an Activity, both scoped @PerActivity.
 */
package com.dalvavan.di.module;

import android.app.Activity;
import android.content.Context;

import com.dalvavan.di.scope.ContextLife;
import com.dalvavan.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    @ContextLife("Activity")
    public Context provideActivityContext() {
        return mActivity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }
}
