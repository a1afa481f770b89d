/*
 * Dagger subcomponent that injects a PdfViewActivity; its Builder builds that injector for each
 * activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;

import dagger.android.AndroidInjector;

public interface PdfViewActivitySubcomponent extends AndroidInjector<PdfViewActivity> {

  interface Builder extends AndroidInjector.Factory<PdfViewActivity> {}
}
