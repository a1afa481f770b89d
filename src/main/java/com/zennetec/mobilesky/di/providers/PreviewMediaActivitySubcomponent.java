/*
 * Declares an AndroidInjector for PreviewMediaActivity; its nested Builder is the factory that
 * creates that injector.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;

import dagger.android.AndroidInjector;

public interface PreviewMediaActivitySubcomponent extends AndroidInjector<PreviewMediaActivity> {
  interface Builder extends AndroidInjector.Factory<PreviewMediaActivity> {
  }
}
