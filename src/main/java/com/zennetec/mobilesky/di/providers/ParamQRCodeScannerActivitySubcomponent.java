/*
 * Dagger subcomponent that injects a ParamQRCodeScannerActivity; its Builder, an
 * AndroidInjector.Factory, builds the injector for a given activity instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeScannerActivity;

import dagger.android.AndroidInjector;

public interface ParamQRCodeScannerActivitySubcomponent extends AndroidInjector<ParamQRCodeScannerActivity> {

  interface Builder extends AndroidInjector.Factory<ParamQRCodeScannerActivity> {}
}
