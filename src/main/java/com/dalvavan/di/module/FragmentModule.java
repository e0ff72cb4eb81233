/*
 * Provides the Fragment's host activity in three forms: as a Context qualified "Activity", as an
 * Activity and as a FragmentActivity, each scoped @PerFragment.
 */
package com.dalvavan.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvavan.di.scope.ContextLife;
import com.dalvavan.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @PerFragment
    @ContextLife("Activity")
    public Context provideActivityContext() {
        // getActivity returns null when the fragment is not attached, and the factories then throw
        // on that null.
        return mFragment.getActivity();
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @Provides
    @PerFragment
    public FragmentActivity provideFragmentActivity() {
        return mFragment.getActivity();
    }
}
