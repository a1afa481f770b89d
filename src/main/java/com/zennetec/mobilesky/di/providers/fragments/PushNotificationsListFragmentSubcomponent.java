/*
 * Declares the AndroidInjector for PushNotificationsListFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;

import dagger.android.AndroidInjector;

public interface PushNotificationsListFragmentSubcomponent extends AndroidInjector<PushNotificationsListFragment> {
  interface Builder extends AndroidInjector.Factory<PushNotificationsListFragment> {
  }
}
