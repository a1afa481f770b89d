/*
 * Injector for EnvironmentsListFragment; its nested Builder inherits create from
 * AndroidInjector.Factory to build it per fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.environments.EnvironmentsListFragment;

import dagger.android.AndroidInjector;

public interface EnvironmentsListFragmentSubcomponent extends AndroidInjector<EnvironmentsListFragment> {

    interface Builder extends AndroidInjector.Factory<EnvironmentsListFragment>  {}
}
