package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link AlertActivity}.
 */
public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {

    /**
     * {@link AlertActivity} subcomponent builder.
     */
    interface Builder extends AndroidInjector.Factory<AlertActivity> {
    }
}
