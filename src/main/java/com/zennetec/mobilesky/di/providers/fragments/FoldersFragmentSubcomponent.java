/*
 * Declares the AndroidInjector for FoldersFragment, with a nested Builder as the factory that
 * creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;

import dagger.android.AndroidInjector;

public interface FoldersFragmentSubcomponent extends AndroidInjector<FoldersFragment> {
  interface Builder extends AndroidInjector.Factory<FoldersFragment> {
  }
}
