/*
 * Injector for SettingsLegalFragment; its nested Builder is the AndroidInjector factory that
 * creates it per fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment;

import dagger.android.AndroidInjector;

public interface SettingsLegalFragmentSubcomponent extends AndroidInjector<SettingsLegalFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsLegalFragment>  {}
}
