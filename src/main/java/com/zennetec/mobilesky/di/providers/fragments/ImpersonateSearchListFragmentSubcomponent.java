/*
 * Declares the AndroidInjector for ImpersonateSearchListFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment;

import dagger.android.AndroidInjector;

public interface ImpersonateSearchListFragmentSubcomponent extends AndroidInjector<ImpersonateSearchListFragment> {
  interface Builder extends AndroidInjector.Factory<ImpersonateSearchListFragment> {
  }
}
