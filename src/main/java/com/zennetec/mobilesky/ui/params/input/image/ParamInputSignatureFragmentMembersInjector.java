package com.zennetec.mobilesky.ui.params.input.image;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

/**
 * Each static method only assigns a fragment field directly, with no checks. Those fields must
 * therefore be visible within the package.
 */
public final class ParamInputSignatureFragmentMembersInjector
    implements MembersInjector<ParamInputSignatureFragment> {
  public static void injectViewModelFactory(
      ParamInputSignatureFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the paramViewModelFactory field.
   */
  public static void injectNavigator(
      ParamInputSignatureFragment instance, ViewModelFactory2 paramViewModelFactory) {
    instance.paramViewModelFactory = paramViewModelFactory;
  }

  public static void injectTheme(ParamInputSignatureFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectFileVault(ParamInputSignatureFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }
}
