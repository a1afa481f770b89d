package com.zennetec.mobilesky.ui.homepage;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeModel2;

public final class QuickActionsFragmentMembersInjector implements
    MembersInjector<QuickActionsFragment> {

    /**
     * Writes the theme directly into the fragment's themeManager field.
     */
    public static void injectTheme(QuickActionsFragment instance, ThemeModel2 theme) {
        instance.themeManager = theme;
    }
}
