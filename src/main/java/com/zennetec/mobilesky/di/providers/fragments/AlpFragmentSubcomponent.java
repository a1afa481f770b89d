/*
 * Dagger.android injector for AlpFragment; the nested Builder is the factory that produces it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.homepage.AlpFragment;

import dagger.android.AndroidInjector;

public interface AlpFragmentSubcomponent extends AndroidInjector<AlpFragment> {

    interface Builder extends AndroidInjector.Factory<AlpFragment>  {}
}
