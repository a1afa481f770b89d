/*
 * Injector for ParamInputSignatureFragment; the nested Builder extends AndroidInjector.Factory to
 * produce that injector from a fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragment;

import dagger.android.AndroidInjector;

public interface ParamInputSignatureFragmentSubcomponent extends AndroidInjector<ParamInputSignatureFragment> {

    interface Builder extends AndroidInjector.Factory<ParamInputSignatureFragment>  {}
}
