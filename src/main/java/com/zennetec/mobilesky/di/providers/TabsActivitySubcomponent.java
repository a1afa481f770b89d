package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link TabsActivity}.
 */
public interface TabsActivitySubcomponent extends AndroidInjector<TabsActivity> {

    /**
     * {@link TabsActivitySubcomponent} builder.
     */
    interface Builder extends AndroidInjector.Factory<TabsActivity> {
    }
}
