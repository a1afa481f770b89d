package com.zennetec.mobilesky.parameter.input.ranking;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns fragment fields directly, so they must stay non-private. injectPresenter fills
 * viewModelFactory with a ViewModelFactory2.
 */
public final class ParameterRankingModalFragment_MembersInjector
    implements MembersInjector<ParameterRankingModalFragment> {

  public static void injectTheme(ParameterRankingModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterRankingModalFragment instance, ViewModelFactory2 presenter) {
    instance.viewModelFactory = presenter;
  }
}
