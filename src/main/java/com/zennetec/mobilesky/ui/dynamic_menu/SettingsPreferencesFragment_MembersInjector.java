package com.zennetec.mobilesky.ui.dynamic_menu;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AppPreferences;

/**
 * Writes appPreferences and themeColors directly into the fragment, so both fields must stay
 * visible to this package with matching types.
 */
public final class SettingsPreferencesFragment_MembersInjector implements MembersInjector<SettingsPreferencesFragment> {
    public static void injectAppPreferences(SettingsPreferencesFragment settingsPreferencesFragment, AppPreferences appPreferences) {
        settingsPreferencesFragment.appPreferences = appPreferences;
    }

    public static void injectThemeColors(SettingsPreferencesFragment settingsPreferencesFragment, ThemeColors themeColors) {
        settingsPreferencesFragment.themeColors = themeColors;
    }
}
