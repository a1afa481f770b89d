/*
 * Fills the three injected fields of the signature sheet through Dagger's MembersInjector
 * interface. The properties provider is stored as is, so AppProperties is looked up each time the
 * fragment calls get. FileVault and ThemeColors are resolved once, when injectMembers runs. The
 * static methods each set a single field and can be called on their own.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureBottomSheetDialogFragmentMembersInjector
    implements MembersInjector<SignatureBottomSheetDialogFragment> {

  /**
   * Held as providers, so nothing is resolved until injectMembers runs.
   */
  private final Provider<AppProperties> propertiesProvider;
  private final Provider<FileVault> fileVaultProvider;
  private final Provider<ThemeColors> themeManagerProvider;

  public SignatureBottomSheetDialogFragmentMembersInjector(
      Provider<AppProperties> propertiesProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<ThemeColors> themeManagerProvider) {
    this.propertiesProvider = propertiesProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SignatureBottomSheetDialogFragment instance) {
    // Only the provider is passed here, not a resolved AppProperties, unlike the two calls below.
    injectPropertiesProvider(instance, propertiesProvider);
    injectFileVault(instance, fileVaultProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPropertiesProvider(
      SignatureBottomSheetDialogFragment instance,
      Provider<AppProperties> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectFileVault(
      SignatureBottomSheetDialogFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectThemeManager(
      SignatureBottomSheetDialogFragment instance, ThemeColors themeColors) {
    instance.themeManager = themeColors;
  }
}
