/*
 * Dagger subcomponent that injects a ModalWebViewActivity; its Builder builds that injector for
 * each activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.ModalWebViewActivity;

import dagger.android.AndroidInjector;

public interface ModalWebViewActivitySubcomponent extends AndroidInjector<ModalWebViewActivity> {

  interface Builder extends AndroidInjector.Factory<ModalWebViewActivity> {}
}
