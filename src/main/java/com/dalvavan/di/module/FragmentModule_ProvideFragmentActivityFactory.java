/*
 * Asks a FragmentModule for the host activity as a FragmentActivity on each get and throws
 * NullPointerException with a message if it is null, for example when detached; create builds one
 * for the given module.
 */
package com.dalvavan.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return Preconditions.checkNotNull(
        module.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentActivityFactory(module);
  }
}
