/*
 * Dagger Android injector for EditEnvironmentActivity; its nested Builder creates the injector for
 * a given activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.environments.EditEnvironmentActivity;

import dagger.android.AndroidInjector;

public interface EditEnvironmentActivitySubcomponent extends AndroidInjector<EditEnvironmentActivity> {
    interface Builder extends AndroidInjector.Factory<EditEnvironmentActivity> {
    }
}
