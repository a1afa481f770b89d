package com.zennetec.mobilesky.ui.dynamic_menu;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.utils.FileVault;

/**
 * Assigns fileVault, urlHandler and themeColors straight into the fragment, so those fields must
 * stay accessible from this package under these names.
 */
public final class SettingsLegalFragment_MembersInjector implements MembersInjector<SettingsLegalFragment> {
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
