/*
 * Dagger subcomponent that injects a ParameterActivity; its Builder builds that injector for each
 * activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.parameter.ParameterActivity;

import dagger.android.AndroidInjector;

public interface ParameterActivitySubcomponent extends AndroidInjector<ParameterActivity> {

  interface Builder extends AndroidInjector.Factory<ParameterActivity> {}
}
