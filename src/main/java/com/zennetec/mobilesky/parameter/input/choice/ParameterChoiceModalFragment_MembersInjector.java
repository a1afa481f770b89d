package com.zennetec.mobilesky.parameter.input.choice;

import android.os.Handler;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

/**
 * These methods assign fragment fields directly, so the fields must stay non-private under these
 * names. injectPresenter stores its ViewModelFactory2 in viewModelFactory.
 */
public final class ParameterChoiceModalFragment_MembersInjector
    implements MembersInjector<ParameterChoiceModalFragment> {

  public static void injectHandler(ParameterChoiceModalFragment instance, Handler handler) {
    instance.mainThreadHandler = handler;
  }

  public static void injectTheme(ParameterChoiceModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterChoiceModalFragment instance, ViewModelFactory2 presenter) {
    instance.viewModelFactory = presenter;
  }
}
