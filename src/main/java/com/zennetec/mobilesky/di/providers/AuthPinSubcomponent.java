/*
 * Member injector for AuthPinActivity; its Builder lets Dagger's Android support create one per
 * activity.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;

import dagger.android.AndroidInjector;

public interface AuthPinSubcomponent extends AndroidInjector<AuthPinActivity> {

    interface Builder extends AndroidInjector.Factory<AuthPinActivity> {
    }
}
