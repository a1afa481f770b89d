/*
 * Dagger Android injector for EnvironmentsActivity; its nested Builder creates the injector for a
 * given activity.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;

import dagger.android.AndroidInjector;

public interface EnvironmentsActivitySubcomponent extends AndroidInjector<EnvironmentsActivity> {
    interface Builder extends AndroidInjector.Factory<EnvironmentsActivity> {
    }

}
