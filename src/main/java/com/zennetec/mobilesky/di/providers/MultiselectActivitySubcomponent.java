/*
 * Dagger subcomponent that injects a MultiselectActivity; its Builder, an AndroidInjector.Factory,
 * builds the injector per activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;

import dagger.android.AndroidInjector;

public interface MultiselectActivitySubcomponent extends AndroidInjector<MultiselectActivity> {

  interface Builder extends AndroidInjector.Factory<MultiselectActivity> {}
}
