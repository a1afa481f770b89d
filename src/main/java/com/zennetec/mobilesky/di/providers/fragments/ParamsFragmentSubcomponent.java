/*
 * Injector for ParamsFragment; its nested Builder is the AndroidInjector factory that builds it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.ParamsFragment;

import dagger.android.AndroidInjector;

public interface ParamsFragmentSubcomponent extends AndroidInjector<ParamsFragment> {

    interface Builder extends AndroidInjector.Factory<ParamsFragment>  {}
}
