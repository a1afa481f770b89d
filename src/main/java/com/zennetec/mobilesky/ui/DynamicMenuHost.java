package com.zennetec.mobilesky.ui;

import androidx.annotation.NonNull;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;

import javax.inject.Provider;

/**
 * A host of the tabbed menu: hands out the back stack of the selected tab, or of a tab by its id.
 * The providers are read when needed, so they follow tab changes.
 */
public interface DynamicMenuHost {

    /**
     * The back stack of the tab selected when get() is called.
     */
    Provider<TabBackStack> getBackStackProvider();

    /**
     * The back stack of the tab with the given id.
     */
    Provider<TabBackStack> getBackStackProvider(@NonNull String tabId);
}
