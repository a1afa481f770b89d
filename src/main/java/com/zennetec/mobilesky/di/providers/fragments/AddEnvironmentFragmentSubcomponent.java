/*
 * Injector for AddEnvironmentFragment, plus a Builder inheriting AndroidInjector.Factory to build
 * that injector from a fragment instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment;

import dagger.android.AndroidInjector;

public interface AddEnvironmentFragmentSubcomponent extends AndroidInjector<AddEnvironmentFragment> {

    interface Builder extends AndroidInjector.Factory<AddEnvironmentFragment>  {}
}
