package com.zennetec.mobilesky.parameter.input.string;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns fragment fields directly, so they must stay non-private. Values are stored as given,
 * with no null check.
 */
public final class ParameterStringModalFragment_MembersInjector
    implements MembersInjector<ParameterStringModalFragment> {

  public static void injectTheme(ParameterStringModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectViewModelFactory(ParameterStringModalFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
