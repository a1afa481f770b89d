/*
 * Dagger subcomponent that injects a LockScreenActivity; its Builder, an AndroidInjector.Factory,
 * builds the injector per activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

import dagger.android.AndroidInjector;

public interface LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {

  interface Builder extends AndroidInjector.Factory<LockScreenActivity> {}
}
