/*
 * Dagger subcomponent that injects a CreatePinActivity; its nested Builder builds that injector
 * for each instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;

import dagger.android.AndroidInjector;

public interface CreatePinActivitySubcomponent extends AndroidInjector<CreatePinActivity> {

  interface Builder extends AndroidInjector.Factory<CreatePinActivity> {}
}
