/*
 * AndroidInjector for ImpersonateDialogFragment, whose nested Builder, an AndroidInjector.Factory,
 * creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;

import dagger.android.AndroidInjector;

public interface ImpersonateDialogFragmentSubcomponent extends AndroidInjector<ImpersonateDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ImpersonateDialogFragment> {
  }
}
