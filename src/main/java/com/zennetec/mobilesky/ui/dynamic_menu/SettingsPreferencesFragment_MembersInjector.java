/*
 * Supplies a SettingsPreferencesFragment with AppPreferences and ThemeColors. Both providers are
 * stored at construction and resolved once, in that order, when injectMembers runs. Each result is
 * assigned to a field through a static setter that can also be used alone.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AppPreferences;
import javax.inject.Provider;

public final class SettingsPreferencesFragment_MembersInjector implements MembersInjector<SettingsPreferencesFragment> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ThemeColors> themeColorsProvider;

    public SettingsPreferencesFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider, Provider<ThemeColors> themeColorsProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<SettingsPreferencesFragment> create(Provider<AppPreferences> appPreferencesProvider, Provider<ThemeColors> themeColorsProvider) {
        return new SettingsPreferencesFragment_MembersInjector(appPreferencesProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(SettingsPreferencesFragment instance) {
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    public static void injectAppPreferences(SettingsPreferencesFragment settingsPreferencesFragment, AppPreferences appPreferences) {
        settingsPreferencesFragment.appPreferences = appPreferences;
    }

    public static void injectThemeColors(SettingsPreferencesFragment settingsPreferencesFragment, ThemeColors themeColors) {
        settingsPreferencesFragment.themeColors = themeColors;
    }
}
