package com.zennetec.mobilesky.parameter.input.attachment;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;

/**
 * Each method writes a fragment field directly, so those fields cannot be private. Renaming one
 * needs the same change here, and values are stored unchecked, nulls included.
 */
public final class ParameterAttachmentModalFragment_MembersInjector
    implements MembersInjector<ParameterAttachmentModalFragment> {

  public static void injectUtils(ParameterAttachmentModalFragment instance, FileVault utils) {
    instance.fileVault = utils;
  }

  public static void injectTheme(ParameterAttachmentModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectViewModelFactory(ParameterAttachmentModalFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
