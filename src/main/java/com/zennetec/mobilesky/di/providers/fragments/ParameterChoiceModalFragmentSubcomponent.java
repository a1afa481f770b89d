/*
 * AndroidInjector for ParameterChoiceModalFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;

import dagger.android.AndroidInjector;

public interface ParameterChoiceModalFragmentSubcomponent extends AndroidInjector<ParameterChoiceModalFragment> {
  interface Builder extends AndroidInjector.Factory<ParameterChoiceModalFragment> {
  }
}
