package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Assigns the factory and theme directly to the fragment's fields, so those fields cannot be
 * private.
 */
public final class ParamInputSearchListFragment_MembersInjector implements MembersInjector<ParamInputSearchListFragment> {
  public static void injectViewModelFactory(ParamInputSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(ParamInputSearchListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
