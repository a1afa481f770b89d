package com.zennetec.mobilesky.ui.homepage;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class QuickActionsFragmentMembersInjector implements
    MembersInjector<QuickActionsFragment> {

    /**
     * Writes the theme directly into the fragment's themeManager field.
     */
    public static void injectTheme(QuickActionsFragment instance, ThemeColors theme) {
        instance.themeManager = theme;
    }
}
