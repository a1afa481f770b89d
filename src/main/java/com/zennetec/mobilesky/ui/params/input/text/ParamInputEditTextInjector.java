package com.zennetec.mobilesky.ui.params.input.text;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeModel2;

public final class ParamInputEditTextInjector implements MembersInjector<ParamInputEditTextFragment> {
  public static void injectTheme(ParamInputEditTextFragment instance, ThemeModel2 theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(ParamInputEditTextFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
