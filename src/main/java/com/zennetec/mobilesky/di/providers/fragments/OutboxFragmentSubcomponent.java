/*
 * AndroidInjector for OutboxFragment, whose nested Builder creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.offline.OutboxFragment;

import dagger.android.AndroidInjector;

public interface OutboxFragmentSubcomponent extends AndroidInjector<OutboxFragment> {
  interface Builder extends AndroidInjector.Factory<OutboxFragment> {
  }
}
