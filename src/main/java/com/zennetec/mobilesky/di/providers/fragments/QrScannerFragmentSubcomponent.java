/*
 * Dagger.android injector type for QrScannerFragment; the nested Builder is the factory that
 * produces it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.qr.QrScannerFragment;

import dagger.android.AndroidInjector;

public interface QrScannerFragmentSubcomponent extends AndroidInjector<QrScannerFragment> {

    interface Builder extends AndroidInjector.Factory<QrScannerFragment>  {}
}
