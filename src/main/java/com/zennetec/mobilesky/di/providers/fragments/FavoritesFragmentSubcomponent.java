/*
 * Declares the AndroidInjector for FavoritesFragment, with a nested Builder as the factory that
 * creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;

import dagger.android.AndroidInjector;

public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
  interface Builder extends AndroidInjector.Factory<FavoritesFragment> {
  }
}
