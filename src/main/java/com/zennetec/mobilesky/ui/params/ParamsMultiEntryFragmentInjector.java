/*
 * Fills the injected fields of a ParamsMultiEntryFragment from five providers, as a Dagger members
 * injector. injectMembers first runs the DaggerFragment base injection for the Android injector,
 * then assigns the file vault, permission delegate, theme colors and view model factory. Every
 * injection calls get() on each provider again, so the providers' scoping decides whether
 * fragments share instances. Each static inject method sets one field and can be called on its
 * own.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Injects dependencies for {@link com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment}.
 */
public final class ParamsMultiEntryFragmentInjector implements MembersInjector<ParamsMultiEntryFragment> {
  /**
   * Feeds the Android injector that DaggerFragment itself holds.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the fragment's fileVault field.
   */
  private final Provider<FileVault> preferencesProvider;

  /**
   * Supplies the fragment's permissionHelper field.
   */
  private final Provider<PermissionDelegate> permissionsProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public ParamsMultiEntryFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> preferencesProvider, Provider<PermissionDelegate> permissionsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsProvider = permissionsProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParamsMultiEntryFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> preferencesProvider, Provider<PermissionDelegate> permissionsProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamsMultiEntryFragmentInjector(androidInjectorProvider, preferencesProvider, permissionsProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamsMultiEntryFragment instance) {
    // The base class injection runs before the fragment's own fields are assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPermissions(instance, permissionsProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private and the fragment lives in this
   * package.
   */
  public static void injectPreferences(ParamsMultiEntryFragment instance, FileVault preferences) {
        instance.fileVault = preferences;
    }

  /**
   * Assigns the delegate to the fragment's permissionHelper field.
   */
  public static void injectPermissions(ParamsMultiEntryFragment instance,
      PermissionDelegate permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

  public static void injectTheme(ParamsMultiEntryFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

  /**
   * Assigns the factory that the fragment uses to obtain its view models.
   */
  public static void injectViewModelFactory(ParamsMultiEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
