/*
 * Fills the three injected fields of a ParameterSignatureBottomSheetFragment, in order: fileVault,
 * themeColors and viewModelFactory. It sets no Android injector, so no DispatchingAndroidInjector
 * reaches this fragment through this class.
 */
package com.zennetec.mobilesky.parameter.input.signature;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method assigns a fragment field directly, so those fields must stay non-private.
 * injectUtils fills fileVault, and injectPresenter fills viewModelFactory with a
 * ViewModelProvider.Factory.
 */
public final class ParameterSignatureBottomSheetFragment_MembersInjector
    implements MembersInjector<ParameterSignatureBottomSheetFragment> {
  private final Provider<FileVault> utilsProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> presenterProvider;

  /**
   * Only stores the providers; resolution waits for injectMembers.
   */
  public ParameterSignatureBottomSheetFragment_MembersInjector(Provider<FileVault> utilsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    this.utilsProvider = utilsProvider;
    this.themeProvider = themeProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart to the constructor, with identical parameter order.
   */
  public static MembersInjector<ParameterSignatureBottomSheetFragment> create(Provider<FileVault> utilsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    return new ParameterSignatureBottomSheetFragment_MembersInjector(utilsProvider, themeProvider, presenterProvider);
  }

  /**
   * Fetches each dependency once per call; with unscoped bindings each fragment gets its own
   * FileVault, ThemeColors and factory, and a repeat call overwrites all three.
   */
  @Override
  public void injectMembers(ParameterSignatureBottomSheetFragment instance) {
    injectUtils(instance, utilsProvider.get());
    injectTheme(instance, themeProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Plain assignments with no null check, so a null argument is stored as given.
   */
  public static void injectUtils(ParameterSignatureBottomSheetFragment instance, FileVault utils) {
    instance.fileVault = utils;
  }

  /**
   * Sets themeColors only; no other field is touched.
   */
  public static void injectTheme(ParameterSignatureBottomSheetFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterSignatureBottomSheetFragment instance, ViewModelProvider.Factory presenter) {
    instance.viewModelFactory = presenter;
  }
}
