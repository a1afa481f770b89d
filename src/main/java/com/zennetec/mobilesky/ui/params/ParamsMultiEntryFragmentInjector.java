package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.utils.FileVault;

/**
 * Injects dependencies for {@link com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment}.
 */
public final class ParamsMultiEntryFragmentInjector implements MembersInjector<ParamsMultiEntryFragment> {
  /**
   * These injectors write the fields directly. The fields on ParamsMultiEntryFragment must
   * therefore stay visible within this package.
   */
  public static void injectPreferences(ParamsMultiEntryFragment instance, FileVault preferences) {
        instance.fileVault = preferences;
    }

  /**
   * Stores the helper in the permissionHelper field.
   */
  public static void injectPermissions(ParamsMultiEntryFragment instance,
      PermissionDelegate permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

  public static void injectTheme(ParamsMultiEntryFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

  public static void injectViewModelFactory(ParamsMultiEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
