/*
 * Dagger.android injector type for ParameterTemplateFragment, with a nested Builder acting as the
 * factory that creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;

import dagger.android.AndroidInjector;

public interface ParameterTemplateFragmentSubcomponent extends AndroidInjector<ParameterTemplateFragment> {

    interface Builder extends AndroidInjector.Factory<ParameterTemplateFragment>  {}
}
