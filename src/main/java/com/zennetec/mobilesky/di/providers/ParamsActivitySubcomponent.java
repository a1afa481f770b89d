/*
 * Dagger subcomponent that injects a ParamsActivity; its Builder builds that injector for each
 * activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.params.ParamsActivity;

import dagger.android.AndroidInjector;

public interface ParamsActivitySubcomponent extends AndroidInjector<ParamsActivity> {

  interface Builder extends AndroidInjector.Factory<ParamsActivity> {}
}
