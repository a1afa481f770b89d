/*
 * Supplies a SettingsLegalFragment with a FileVault, a UrlHandler and ThemeColors. The providers
 * are stored at construction. injectMembers resolves each one once, in that order, and assigns the
 * result straight to the fragment's field through a static setter that can also be called on its
 * own.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.utils.FileVault;
import javax.inject.Provider;

public final class SettingsLegalFragment_MembersInjector implements MembersInjector<SettingsLegalFragment> {
    private final Provider<FileVault> fileVaultProvider;

    private final Provider<UrlHandler> urlHandlerProvider;

    private final Provider<ThemeColors> themeColorsProvider;

    /**
     * Stores the providers without calling them, so nothing is created until injectMembers runs.
     */
    public SettingsLegalFragment_MembersInjector(Provider<FileVault> fileVaultProvider, Provider<UrlHandler> urlHandlerProvider, Provider<ThemeColors> themeColorsProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.urlHandlerProvider = urlHandlerProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<SettingsLegalFragment> create(Provider<FileVault> fileVaultProvider, Provider<UrlHandler> urlHandlerProvider, Provider<ThemeColors> themeColorsProvider) {
        return new SettingsLegalFragment_MembersInjector(fileVaultProvider, urlHandlerProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(SettingsLegalFragment instance) {
        injectFileVault(instance, fileVaultProvider.get());
        injectUrlHandler(instance, urlHandlerProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    /**
     * Direct field assignment, so the fragment's fileVault must be reachable from this package.
     */
    public static void injectFileVault(SettingsLegalFragment settingsLegalFragment, FileVault fileVault) {
        settingsLegalFragment.fileVault = fileVault;
    }

    public static void injectUrlHandler(SettingsLegalFragment settingsLegalFragment, UrlHandler urlHandler) {
        settingsLegalFragment.urlHandler = urlHandler;
    }

    public static void injectThemeColors(SettingsLegalFragment settingsLegalFragment, ThemeColors themeColors) {
        settingsLegalFragment.themeColors = themeColors;
    }
}
