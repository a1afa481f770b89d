/*
 * Declares the AndroidInjector for AlertsFragment, with a nested Builder acting as the factory
 * that creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;

import dagger.android.AndroidInjector;

public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {
  interface Builder extends AndroidInjector.Factory<AlertsFragment> {
  }
}
