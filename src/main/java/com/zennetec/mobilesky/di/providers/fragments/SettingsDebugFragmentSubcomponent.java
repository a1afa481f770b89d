/*
 * Dagger.android injector type for SettingsDebugFragment, with a nested Builder acting as its
 * factory.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;

import dagger.android.AndroidInjector;

public interface SettingsDebugFragmentSubcomponent extends AndroidInjector<SettingsDebugFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsDebugFragment>  {}
}
