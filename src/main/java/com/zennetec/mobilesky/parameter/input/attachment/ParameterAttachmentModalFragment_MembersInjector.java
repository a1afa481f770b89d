/*
 * Fills the injected fields of a ParameterAttachmentModalFragment from four providers.
 * injectMembers first hands the Android injector to the shared DaggerFragment_MembersInjector,
 * then sets fileVault, themeColors and viewModelFactory. It sets those three through static
 * helpers that assign the fields directly, so the fields must stay non-private and visible from
 * this package.
 */
package com.zennetec.mobilesky.parameter.input.attachment;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ParameterAttachmentModalFragment_MembersInjector
    implements MembersInjector<ParameterAttachmentModalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FileVault> utilsProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public ParameterAttachmentModalFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> utilsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.utilsProvider = utilsProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParameterAttachmentModalFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> utilsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParameterAttachmentModalFragment_MembersInjector(androidInjectorProvider, utilsProvider, themeProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on every provider once per call, so a binding that is not scoped gives each
   * fragment its own instance; the Android injector is set before the other fields.
   */
  @Override
  public void injectMembers(ParameterAttachmentModalFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Public and static, so a single field can be set without building this injector; the FileVault
   * lands in the fileVault field with no null check.
   */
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
