/*
 * Dagger.android injector type for SettingsNotificationsFragment, whose nested Builder inherits
 * create from AndroidInjector.Factory to build it for one fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;

import dagger.android.AndroidInjector;

public interface SettingsNotificationsFragmentSubcomponent extends AndroidInjector<SettingsNotificationsFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsNotificationsFragment>  {}
}
