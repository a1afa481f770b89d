/*
 * Injector for SettingsPreferencesFragment, with a nested Builder serving as the factory that
 * produces it per fragment instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;

import dagger.android.AndroidInjector;

public interface SettingsPreferencesFragmentSubcomponent extends AndroidInjector<SettingsPreferencesFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsPreferencesFragment>  {}
}
