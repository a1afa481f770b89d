/*
 * Dagger members injector that fills a QuickActionsFragment's themeManager field with ThemeColors
 * from the injected provider. injectMembers fetches one value per call and passes it to the static
 * injectTheme, which assigns the field directly, so that field must be accessible from this
 * package.
 */
package com.zennetec.mobilesky.ui.homepage;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class QuickActionsFragmentMembersInjector implements
    MembersInjector<QuickActionsFragment> {

    private final javax.inject.Provider<ThemeColors> themeProvider;

    public QuickActionsFragmentMembersInjector(javax.inject.Provider<ThemeColors> themeProvider) {
        this.themeProvider = themeProvider;
    }

    public static MembersInjector<QuickActionsFragment> create(javax.inject.Provider<ThemeColors> themeProvider) {
        return new QuickActionsFragmentMembersInjector(themeProvider);
    }

    @Override
    public void injectMembers(QuickActionsFragment instance) {
        injectTheme(instance, themeProvider.get());
    }

    public static void injectTheme(QuickActionsFragment instance, ThemeColors theme) {
        instance.themeManager = theme;
    }
}
