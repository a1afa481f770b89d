/*
 * AndroidInjector for NotificationChannelPreferencesFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given instance before injection.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;

import dagger.android.AndroidInjector;

public interface NotificationChannelPreferencesFragmentSubcomponent extends AndroidInjector<NotificationChannelPreferencesFragment> {
  interface Builder extends AndroidInjector.Factory<NotificationChannelPreferencesFragment> {
  }
}
