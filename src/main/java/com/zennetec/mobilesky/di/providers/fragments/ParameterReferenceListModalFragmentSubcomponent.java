/*
 * AndroidInjector for ParameterReferenceListModalFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates the injector from a given instance before injection.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment;

import dagger.android.AndroidInjector;

public interface ParameterReferenceListModalFragmentSubcomponent extends AndroidInjector<ParameterReferenceListModalFragment> {
  interface Builder extends AndroidInjector.Factory<ParameterReferenceListModalFragment> {
  }
}
