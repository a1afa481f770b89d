package com.zennetec.mobilesky.parameter.input.signature;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;

/**
 * Each method assigns a fragment field directly, so those fields must stay non-private.
 * injectUtils fills fileVault, and injectPresenter fills viewModelFactory with a
 * ViewModelFactory2.
 */
public final class ParameterSignatureBottomSheetFragment_MembersInjector
    implements MembersInjector<ParameterSignatureBottomSheetFragment> {

  public static void injectUtils(ParameterSignatureBottomSheetFragment instance, FileVault utils) {
    instance.fileVault = utils;
  }

  public static void injectTheme(ParameterSignatureBottomSheetFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterSignatureBottomSheetFragment instance, ViewModelFactory2 presenter) {
    instance.viewModelFactory = presenter;
  }
}
