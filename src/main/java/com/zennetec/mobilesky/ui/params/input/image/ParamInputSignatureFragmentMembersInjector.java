/*
 * Dagger members injector for ParamInputSignatureFragment. injectMembers fetches one value from
 * each of five providers and assigns them in a fixed order: first the Android injector through
 * DaggerFragment's own injector, then the view model factory, the second view model factory, the
 * theme and the file vault. Each static inject method sets one field on the fragment and can be
 * called on its own with a ready value.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ParamInputSignatureFragmentMembersInjector
    implements MembersInjector<ParamInputSignatureFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies a ViewModelProvider.Factory, not a navigator; injectNavigator stores its value in the
   * fragment's paramViewModelFactory field, which is separate from viewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> navigatorProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<FileVault> fileVaultProvider;

  /**
   * Only the providers are stored; nothing is fetched until injectMembers runs, and each
   * injectMembers call asks every provider again.
   */
  public ParamInputSignatureFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ViewModelProvider.Factory> navigatorProvider, Provider<ThemeColors> themeProvider, Provider<FileVault> fileVaultProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.themeProvider = themeProvider;
    this.fileVaultProvider = fileVaultProvider;
  }

  public static MembersInjector<ParamInputSignatureFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ViewModelProvider.Factory> navigatorProvider, Provider<ThemeColors> themeProvider, Provider<FileVault> fileVaultProvider) {
    return new ParamInputSignatureFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider, themeProvider, fileVaultProvider);
  }

  @Override
  public void injectMembers(ParamInputSignatureFragment instance) {
    // The superclass field is set first, through the injector for DaggerFragment, and the
    // fragment's own fields follow.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectFileVault(instance, fileVaultProvider.get());
  }

  public static void injectViewModelFactory(
      ParamInputSignatureFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The method is named after the provider, but the field it sets is paramViewModelFactory.
   */
  public static void injectNavigator(
      ParamInputSignatureFragment instance, ViewModelProvider.Factory paramViewModelFactory) {
    instance.paramViewModelFactory = paramViewModelFactory;
  }

  public static void injectTheme(ParamInputSignatureFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectFileVault(ParamInputSignatureFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }
}
